package app.store.adapter;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.prirara.wafierplus.network.models.FavModel;
import com.prirara.wafierplus.ui.store.FavePage;

/**
 * Like-button callback for one favorite row.
 */
public final class FavoriteLikeListener implements OnLikeListener {
    public final FavModel favorite;

    @Override
    public void liked(LikeButton likeButton) {
        // FavePage.faveChange is static and must be set before liked runs, or this throws
        // NullPointerException. An id of 42 is sent as "42".
        FavePage.listener.onResult(String.valueOf(this.favorite.getId()));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        liked(likeButton);
    }

    public FavoriteLikeListener(FavModel favModel) {
        this.favorite = favModel;
    }
}
