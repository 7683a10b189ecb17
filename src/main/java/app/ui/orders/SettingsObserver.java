/*
 * Observes the settings request for MoreFragment and drives the progress_hme panel. LOADING shows
 * the panel, and ERROR logs the message and hides it. SUCCESS hides it and, only when the body
 * status is 200, stores the SettingModel in the static MoreFragment.settingModel. Anything else
 * leaves that field as it was.
 */
package app.ui.orders;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.SettingModel;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsObserver implements Observer {

    public final MoreFragment fragment;

    public SettingsObserver(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;



        // A null value, or a status outside SUCCESS, ERROR and LOADING, returns without touching
        // the view.
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        View root = fragment.getView();
                        ((LinearLayout) (root == null ? null : root.findViewById(R.id.progress_hme))).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                Log.e("error", String.valueOf(resource.message));
                View root = fragment.getView();
                ((LinearLayout) (root == null ? null : root.findViewById(R.id.progress_hme))).setVisibility(View.GONE);
                return;
            }
            View root = fragment.getView();
            ((LinearLayout) (root == null ? null : root.findViewById(R.id.progress_hme))).setVisibility(View.GONE);

            // checkNotNull throws when a SUCCESS has no body. A null or non-200 status returns
            // without replacing the stored settings.
            ApiResponse apiResponse = (ApiResponse) resource.data;
            Intrinsics.checkNotNull(apiResponse);

            Integer status = apiResponse.getStatus();
            if (status == null || status.intValue() != 200) {
                return;
            }

            // A null SettingModel throws here instead of clearing the static. The static is
            // overwritten only by a non-null model.
            SettingModel data = (SettingModel) ((ApiResponse) resource.data).getData();
            Intrinsics.checkNotNull(data);
            MoreFragment.settingModel = data;
        }
    }
}
