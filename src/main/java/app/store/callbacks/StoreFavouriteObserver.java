/*
 * Reacts to each Resource emitted for a StoreDetails request by toggling the progress_offers
 * layout: LOADING shows it, and SUCCESS and ERROR hide it. On SUCCESS the data is cast to
 * ApiResponse and its message is shown. On ERROR the message is only logged.
 */
package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.store.StoreDetails;

import app.network.resource.Resource;

/**
 * Observes a StoreDetails request that reports back only through a toast and the progress_offers
 * spinner.
 */
public final class StoreFavouriteObserver implements androidx.lifecycle.Observer {
    public final StoreDetails storeDetails;

    @Override
    public final void onChanged(Object o) {
        // The cast is unchecked, so whatever this observes must emit Resource objects; any other
        // value throws ClassCastException.
        Resource result = (Resource) o;
        // A null emission is ignored and leaves the spinner as it was.
        if (result != null) {
            switch (result.status) {
                case SUCCESS:
                    ((LinearLayout) storeDetails.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
                    // The message is shown whatever status the response carries, and nothing else
                    // on screen changes.
                    Toast.makeText(
                            storeDetails,
                            ((ApiResponse) result.data).getMsg(),
                            Toast.LENGTH_LONG
                    ).show();
                    break;
                case ERROR:
                    // String.valueOf turns a null message into the text "null" instead of failing.
                    Log.e("error", String.valueOf(result.message));
                    ((LinearLayout) storeDetails.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
                    break;
                case LOADING:
                    ((LinearLayout) storeDetails.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public StoreFavouriteObserver(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
