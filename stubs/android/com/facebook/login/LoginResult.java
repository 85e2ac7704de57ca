// Stand-in for the Facebook Android SDK (com.facebook) login: the result of a successful login.
package com.facebook.login;

/**
 * Result of a successful login; the stand-in never makes one.
 */
public class LoginResult {
}
