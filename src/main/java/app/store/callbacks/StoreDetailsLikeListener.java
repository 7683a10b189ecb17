/*
 * Reacts to the store like button by passing StoreDetails to the static loadStoreDetails from both
 * liked and unLiked. Either toggle runs the same call, and the button's new state is not passed
 * along.
 */
package app.store.callbacks;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.prirara.wafierplus.ui.store.StoreDetails;

import kotlin.jvm.internal.Intrinsics;

public final class StoreDetailsLikeListener implements OnLikeListener {
    public final StoreDetails storeDetails;

    @Override
    public void liked(LikeButton likeButton) {
        Intrinsics.checkNotNullParameter(likeButton, "likeButton");
        StoreDetails.loadStoreDetails(storeDetails);
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        Intrinsics.checkNotNullParameter(likeButton, "likeButton");
        StoreDetails.loadStoreDetails(storeDetails);
    }

    public StoreDetailsLikeListener(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
