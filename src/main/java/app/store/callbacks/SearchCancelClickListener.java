/*
 * Leaves store search mode by showing the main container m_container and hiding container_search.
 */
package app.store.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.store.StoreDetails;

public final class SearchCancelClickListener implements View.OnClickListener {
    public final StoreDetails storeDetails;

    @Override
    public final void onClick(View v) {
        ((RelativeLayout) storeDetails.findViewById(R.id.m_container)).setVisibility(View.VISIBLE);
        ((RelativeLayout) storeDetails.findViewById(R.id.container_search)).setVisibility(View.GONE);
    }

    public SearchCancelClickListener(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
