/*
 * Declares an empty type holding no fields, methods or data.
 */
package com.briteto.gamestore.bean;

public class PhoneBindResponse {

}
