// Stand-in for LikeButton's listener (com.github.jd-alexander:LikeButton, not served), under the method
// names its callers use.
package com.like;

public interface OnLikeListener {
    /** The button turned liked (liked). */
    void a(LikeButton likeButton);

    /** The button turned unliked (unLiked). */
    void b(LikeButton likeButton);
}
