// Stand-in for the Facebook Android SDK (com.facebook) login: the signed-in user's profile.
package com.facebook;

/**
 * Public profile of the Facebook user; the stand-in never has one.
 */
public class Profile {
    private String firstName;

    public String getFirstName() {
        return firstName;
    }
}
