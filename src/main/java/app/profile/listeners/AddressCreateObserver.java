package app.profile.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.morepages.AddNewAddress;

import app.network.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles submit results on AddNewAddress.
 */
public final class AddressCreateObserver implements Observer {
    public final AddNewAddress activity;

    public AddressCreateObserver(AddNewAddress page) {
        this.activity = page;
    }

    @Override
    public final void onChanged(Object value) {
        Resource it = (Resource) value;

        // A null resource leaves the progress bar and page as they are.
        if (it != null) {
            switch (it.status) {
                case ERROR:
                    Log.e("error", String.valueOf(it.message));
                    ((LinearLayout) activity.findViewById(R.id.progress_address)).setVisibility(View.GONE);
                    break;
                case LOADING:
                    ((LinearLayout) activity.findViewById(R.id.progress_address)).setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    ((LinearLayout) activity.findViewById(R.id.progress_address)).setVisibility(View.GONE);
                    ApiResponse apiResponse = (ApiResponse) it.data;
                    // Throws when a success carries no data. The page closes after the toast
                    // without looking at the response status.
                    Intrinsics.checkNotNull(apiResponse);
                    Toast.makeText(activity, apiResponse.getMsg(), Toast.LENGTH_LONG).show();
                    activity.finish();
            }

        }
    }
}
