package app.profile.listeners;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.morepages.MyAddresses;

import app.network.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of an address action on MyAddresses. It branches on the status ordinal, so
 * reordering the status enum changes which branch runs.
 */
public final class AddressDeleteObserver implements Observer {
    public final MyAddresses page;

    public AddressDeleteObserver(MyAddresses page) {
        this.page = page;
    }

    @Override
    public final void onChanged(Object value) {
        MyAddresses activity = this.page;
        Resource it = (Resource) value;
        MyAddresses.DeleteAddressListener companion = MyAddresses.deleteAddressListener;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (it != null) {
            switch (it.status.ordinal()) {
                case 1:
                    Log.e("error", String.valueOf(it.message));
                    ((LinearLayout) activity.findViewById(R.id.progress_address)).setVisibility(8);
                    break;
                case 2:
                    ((LinearLayout) activity.findViewById(R.id.progress_address)).setVisibility(0);
                    break;
                case 0:
                    ((LinearLayout) activity.findViewById(R.id.progress_address)).setVisibility(8);
                    ApiResponse apiResponse = (ApiResponse) it.data;
                    // Throws if ordinal 0 carries no data. The message is toasted for every
                    // response, whatever its status.
                    Intrinsics.checkNotNull(apiResponse);
                    Toast.makeText(activity, apiResponse.getMsg(), Toast.LENGTH_LONG).show();
                    Integer status = ((ApiResponse) it.data).getStatus();
                    // Only status 200 reloads through refreshAddresses. Any other status keeps the
                    // current list on screen.
                    if (status != null && status == 200) {
                        activity.refreshAddresses();
                    }
            }

        }
    }
}
