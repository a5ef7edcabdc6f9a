/*
 * Stand-in for the Facebook SDK's Sharer (Facebook sharing is not part of this build): the result
 * type of a share.
 */
package com.facebook.share;

public interface Sharer {
    final class Result {
        public final String postId;

        public Result(String postId) {
            this.postId = postId;
        }
    }
}
