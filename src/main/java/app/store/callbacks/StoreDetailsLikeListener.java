package app.store.callbacks;

import com.like.LikeButton;
import com.prirara.wafierplus.ui.store.StoreDetails;

import c.x.c.j_2;

/**
 * Both like-button callbacks do the same thing: they reload the store details through
 * StoreDetails.loadStoreDetails.
 */
public final class StoreDetailsLikeListener implements b.n.d {
    public final StoreDetails storeDetails;

    @Override
    public void a(LikeButton likeButton) {
        j_2.e(likeButton, "likeButton");
        StoreDetails.loadStoreDetails(storeDetails);
    }

    @Override
    public void b(LikeButton likeButton) {
        j_2.e(likeButton, "likeButton");
        StoreDetails.loadStoreDetails(storeDetails);
    }

    public StoreDetailsLikeListener(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
