/*
 * Singleton object that declares no members, so it holds no state.
 */
package com.briteto.gamestore.weight.game

object MouseHelper {

}
