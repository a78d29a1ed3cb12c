/*
 * Empty public class with no fields or methods; it does nothing.
 */
package com.briteto.gamestore.adapter;

public class TestAdapter {
}
