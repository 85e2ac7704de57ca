// Stand-in for the Facebook Android SDK (com.facebook) login: the callback manager.
package com.facebook;

/**
 * Routes login results to the registered callbacks; the stand-in has no results to route.
 */
public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
