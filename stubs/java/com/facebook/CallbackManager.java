/*
 * Stand-in for the Facebook SDK's CallbackManager (Facebook sharing and sign-in are not part of this
 * build): it routes activity results to the callbacks registered with it; nothing registers one
 * here, so no result is ever handled.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
