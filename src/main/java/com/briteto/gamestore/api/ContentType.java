/*
 * Declares only the constants; NONE sits beside the encodings, and each constant's ordinal follows
 * its place in the list.
 */
package com.briteto.gamestore.api;

/**
 * The encoding of a request body that RequestParams builds: the text types send the fields as one
 * JSON object, X_WWW_FORM_URLENCODED as a form, and FORM_DATA as multipart parts.
 */
public enum ContentType {
    NONE,
    TEXT_JSON,
    TEXT_XML,
    TEXT_HTML,
    TEXT_PLAIN,
    TEXT_JAVASCRIPT,
    X_WWW_FORM_URLENCODED,
    FORM_DATA
}
