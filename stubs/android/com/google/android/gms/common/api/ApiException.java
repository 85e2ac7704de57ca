// Stand-in for Google Play services (com.google.android.gms): the API error.
package com.google.android.gms.common.api;

/**
 * A failed Google API call; the message starts with the status code, e.g. "12500: ".
 */
public class ApiException extends Exception {

    public ApiException(int statusCode) {
        super(statusCode + ": ");
    }
}
