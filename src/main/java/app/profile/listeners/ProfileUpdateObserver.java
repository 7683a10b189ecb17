package app.profile.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.morepages.Profile;

import app.network.resource.Resource;

import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of the profile update sent without an image, branching on the load status.
 */
public final class ProfileUpdateObserver implements Observer {
    public final Profile activity;

    public ProfileUpdateObserver(Profile page) {
        this.activity = page;
    }

    @Override
    public final void onChanged(Object value) {
        Resource result = (Resource) value;

        // A null result leaves the page untouched.
        if (result != null) {
            switch (result.status) {
                case LOADING:
                    ((LinearLayout) activity.findViewById(R.id.progress_singup)).setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    ((LinearLayout) activity.findViewById(R.id.progress_singup)).setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    ((LinearLayout) activity.findViewById(R.id.progress_singup)).setVisibility(View.GONE);
                    ApiResponse apiResponse = (ApiResponse) result.data;
                    // Throws if a success carries no data. The message is toasted for every
                    // status.
                    Intrinsics.checkNotNull(apiResponse);
                    Toast.makeText(activity, apiResponse.getMsg(), Toast.LENGTH_LONG).show();
                    Integer status = ((ApiResponse) result.data).getStatus();
                    // Only status 200 passes the returned data to Hawk.put under "user" and
                    // closes the page. Any other status keeps the form open.
                    if (status != null && status == 200) {
                        Hawk.put("user", ((ApiResponse) result.data).getData());
                        activity.finish();
                    }
            }

        }
    }
}
