/*
 * Reacts to each submit result on the ContactUs page. LOADING shows the progress_offe5rs panel,
 * and ERROR and SUCCESS hide it. A successful response either closes the page or leaves it open
 * with an error toast.
 */
package app.profile.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.morepages.ContactUs;

import app.network.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles ContactUs submit results by load status.
 */
public final class ContactUsSubmitObserver implements Observer {
    public final ContactUs activity;

    public ContactUsSubmitObserver(ContactUs page) {
        this.activity = page;
    }

    @Override
    public final void onChanged(Object value) {
        Resource it = (Resource) value;

        if (it != null) {
            switch (it.status) {
                case ERROR:
                    // String.valueOf turns a null message into the text "null" instead of failing.
                    Log.e("error", String.valueOf(it.message));
                    ((LinearLayout) activity.findViewById(R.id.progress_offe5rs)).setVisibility(View.GONE);
                    break;
                case LOADING:
                    ((LinearLayout) activity.findViewById(R.id.progress_offe5rs)).setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    ((LinearLayout) activity.findViewById(R.id.progress_offe5rs)).setVisibility(View.GONE);
                    ApiResponse apiResponse = (ApiResponse) it.data;
                    // Throws when a success carries no data.
                    Intrinsics.checkNotNull(apiResponse);
                    // The status is boxed and may be null, and checking null before comparing with
                    // 200 avoids an unboxing NullPointerException. A null status takes the error
                    // branch.
                    Integer status = apiResponse.getStatus();
                    if (status != null && status == 200) {
                        Toast.makeText(activity, ((ApiResponse) it.data).getMsg(), Toast.LENGTH_LONG).show();
                        // Only status 200 toasts getMsg and closes the page. Any other status
                        // toasts getError and the page stays open.
                        activity.finish();
                    } else {
                        Toast.makeText(activity, ((ApiResponse) it.data).getError(), Toast.LENGTH_LONG).show();
                    }
            }

        }
    }
}
