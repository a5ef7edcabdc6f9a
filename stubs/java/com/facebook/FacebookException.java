/*
 * Stand-in for the Facebook SDK's FacebookException (Facebook sharing and sign-in are not part of
 * this build).
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
