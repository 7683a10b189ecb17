package app.core.main.ui.store;

import android.content.Intent;
import android.view.View;

import com.prirara.wafierplus.network.models.StoreDetailsModel;
import com.prirara.wafierplus.ui.store.StoreDetails;

/**
 * Share button on StoreDetails: offers the store's name, with the app's store-page link, to the
 * platform's share sheet. Before the store details have loaded there is nothing to share.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final StoreDetails storeDetails;

    @Override
    public final void onClick(View view) {
        StoreDetailsModel store = storeDetails.storeDetailsModel;
        if (store == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, store.getName());
        send.putExtra(Intent.EXTRA_TEXT, store.getName() + "\nhttp://play.google.com/store/apps/details?id=" + storeDetails.getPackageName());
        storeDetails.startActivity(Intent.createChooser(send, null));
    }

    public ShareClickListener(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
