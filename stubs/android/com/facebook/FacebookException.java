// Stand-in for the Facebook Android SDK (com.facebook) login: the SDK error.
package com.facebook;

/**
 * Error of a Facebook request.
 */
public class FacebookException extends RuntimeException {
}
