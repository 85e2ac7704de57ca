// Stand-in for the Facebook Android SDK (com.facebook) login: the profile tracker.
package com.facebook;

/**
 * Told when the current profile changes; with the stand-in it never does.
 */
public abstract class ProfileTracker {
    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile newProfile);
}
