/*
 * Closes the AboutUsPage it was built with by calling finish on it whenever the attached view is
 * clicked.
 */
package app.profile.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.morepages.AboutUsPage;

public final class AboutUsCloseListener implements View.OnClickListener {
    public final AboutUsPage activity;

    public AboutUsCloseListener(AboutUsPage page) {
        this.activity = page;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
