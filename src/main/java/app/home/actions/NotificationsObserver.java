/*
 * Updates the Notifications screen from a loading Resource. LOADING shows progress3. ERROR hides
 * progress3 and the list and shows btn_found. SUCCESS hides progress3 and then, when the response
 * status is 200, either shows the list through a NotificationAdapter or, if the list is empty,
 * shows btn_found. A SUCCESS with any other status, or with a null status, only hides progress3
 * and leaves the list and btn_found as they were. Each view is looked up again by id on the
 * activity every time it is used.
 */
package app.home.actions;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.home.Notifications;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.ui.adapters.NotificationAdapter;

import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsObserver implements Observer {
    /**
     * The activity whose views are toggled; it also serves as the Context for the layout manager.
     */
    public final Notifications notifications;

    public NotificationsObserver(Notifications notifications) {
        this.notifications = notifications;
    }

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        // A null emission is ignored, and every view stays as it is.
        if (resource == null) {
            return;
        }
        if (resource.status == LoadStatus.SUCCESS) {
            ((LinearLayout) notifications.findViewById(R.id.progress3)).setVisibility(View.GONE);
            ApiResponse apiResponse = (ApiResponse) resource.data;
            // A SUCCESS without data throws here, after progress3 has already been hidden.
            Intrinsics.checkNotNull(apiResponse);
            Integer status = apiResponse.getStatus();
            // status is a boxed Integer, so it is checked for null first. For example, a 500 or a
            // null status skips both the list and the empty view.
            if (status != null && status.intValue() == 200) {
                Object data = ((ApiResponse) resource.data).getData();
                Intrinsics.checkNotNull(data);
                if (!((List) data).isEmpty()) {
                    ((RecyclerView) notifications.findViewById(R.id.rec_orders)).setVisibility(View.VISIBLE);
                    ((LinearLayout) notifications.findViewById(R.id.btn_found)).setVisibility(View.GONE);
                    ((RecyclerView) notifications.findViewById(R.id.rec_orders)).setLayoutManager(new LinearLayoutManager(notifications, 1, false));
                    NotificationAdapter notificationAdapter = new NotificationAdapter();
                    List list = (List) ((ApiResponse) resource.data).getData();
                    Intrinsics.checkNotNullParameter(list, "luxuryMenuItems");
                    // The response list is assigned straight to the adapter field. The name
                    // luxuryMenuItems only labels the failure if the list is null.
                    notificationAdapter.notifications = list;
                    ((RecyclerView) notifications.findViewById(R.id.rec_orders)).setAdapter(notificationAdapter);
                    // Returning here skips the empty-list branch below.
                    return;
                }
                ((RecyclerView) notifications.findViewById(R.id.rec_orders)).setVisibility(View.GONE);
                ((LinearLayout) notifications.findViewById(R.id.btn_found)).setVisibility(View.VISIBLE);
            }
        } else if (resource.status == LoadStatus.ERROR) {
            ((RecyclerView) notifications.findViewById(R.id.rec_orders)).setVisibility(View.GONE);
            ((LinearLayout) notifications.findViewById(R.id.btn_found)).setVisibility(View.VISIBLE);
            ((LinearLayout) notifications.findViewById(R.id.progress3)).setVisibility(View.GONE);
        } else if (resource.status == LoadStatus.LOADING) {
            ((LinearLayout) notifications.findViewById(R.id.progress3)).setVisibility(View.VISIBLE);
        }
    }
}
