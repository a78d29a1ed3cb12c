/*
 * Declares an empty class with no fields, methods or stored data.
 */
package com.briteto.gamestore.bean;

public class RealNameResponse {
}
