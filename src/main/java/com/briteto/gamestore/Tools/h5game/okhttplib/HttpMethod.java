/*
 * Integer codes for HTTP verbs, used as the int method argument of request calls.
 */
package com.briteto.gamestore.Tools.h5game.okhttplib;

public interface HttpMethod {

    int GET = 1;

    int POST = 2;

    int PUT = 3;

    int DELETE = 4;

    int PATCH = 5;
}
