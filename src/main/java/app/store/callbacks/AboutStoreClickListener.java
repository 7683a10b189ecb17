package app.store.callbacks;

import org.jetbrains.anko.internals.AnkoInternals;
import kotlin.Pair;

import android.content.Intent;
import android.view.View;

import com.prirara.wafierplus.ui.store.AboutStore;
import com.prirara.wafierplus.ui.store.StoreDetails;

/**
 * Click handler on the store screen that passes the store name and id as two extras.
 */
public final class AboutStoreClickListener implements View.OnClickListener {
    public final StoreDetails storeDetails;

    @Override
    public final void onClick(View view) {
        StoreDetails storeDetails = this.storeDetails;
        String productsSearchURL= StoreDetails.storeId;
        // Exactly two slots, filled in order below.
        Pair[] extras = new Pair[2];
        String name = storeDetails.getStoreDetailsModel().getName();
        extras[0] = new Pair<>("store_name", name);
        Intent intent = storeDetails.getIntent();
        // A missing intent or a missing store_id extra gives null here. String.valueOf below then
        // sends the text "null".
        String storeId = intent == null ? null : intent.getStringExtra("store_id");
        extras[1] = new Pair<>("store_id", String.valueOf(storeId));
        storeDetails.startActivity(AnkoInternals.createIntent(storeDetails, AboutStore.class, extras));
    }

    public AboutStoreClickListener(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
