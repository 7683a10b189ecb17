/*
 * Closes the Notifications activity with finish() when the view it is attached to is clicked,
 * returning to the previous screen in the task.
 */
package app.home.actions;

import android.view.View;

import com.prirara.wafierplus.ui.home.Notifications;

public final class NotificationsCloseListener implements View.OnClickListener {
    public final Notifications notifications;

    public NotificationsCloseListener(Notifications notifications) {
        this.notifications = notifications;
    }

    @Override
    public final void onClick(View view) {
        notifications.finish();
    }
}
