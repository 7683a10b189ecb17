/*
 * Closes the ContactUs page it was built with by calling finish on it whenever the attached view
 * is clicked.
 */
package app.profile.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.morepages.ContactUs;

public final class ContactUsCloseListener implements View.OnClickListener {
    public final ContactUs activity;

    public ContactUsCloseListener(ContactUs page) {
        this.activity = page;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
