/*
 * Stand-in for the Facebook SDK's FacebookCallback (Facebook sharing and sign-in are not part of
 * this build): the outcome of a Facebook dialog.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
