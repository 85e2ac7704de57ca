// Stand-in for the Facebook Android SDK (com.facebook) login: the result callback.
package com.facebook;

/**
 * Told how a Facebook request ended.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
