// Stand-in for LikeButton's listener (com.github.jd-alexander:LikeButton, not served): told when the button
// turns liked or unliked.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
