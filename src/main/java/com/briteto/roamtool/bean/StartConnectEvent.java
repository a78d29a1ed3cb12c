/*
 * An empty class with no fields or methods, so an instance carries only its type.
 */
package com.briteto.roamtool.bean;

public class StartConnectEvent {

}
