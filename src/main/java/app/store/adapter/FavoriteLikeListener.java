package app.store.adapter;

import com.like.LikeButton;
import com.prirara.wafierplus.network.models.FavModel;
import com.prirara.wafierplus.ui.store.FavePage;

/**
 * Like-button callback for one favorite row.
 */
public final class FavoriteLikeListener implements b.n.d {
    public final FavModel favorite;

    @Override // b.n.d
    public void a(LikeButton likeButton) {
        // FavePage.faveChange is static and must be set before a runs, or this throws
        // NullPointerException. An id of 42 is sent as "42". b does nothing.
        FavePage.FaveChangeListener faveChangeListener = FavePage.faveChange;
        faveChangeListener.onFaveChanged(String.valueOf(this.favorite.getId()));
    }

    @Override // b.n.d
    public void b(LikeButton likeButton) {
    }

    public FavoriteLikeListener(FavModel favModel) {
        this.favorite = favModel;
    }
}
