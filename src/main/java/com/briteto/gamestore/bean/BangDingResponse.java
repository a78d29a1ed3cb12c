/*
 * Declares no fields or methods; an instance carries nothing but its type.
 */
package com.briteto.gamestore.bean;

public class BangDingResponse {
}
