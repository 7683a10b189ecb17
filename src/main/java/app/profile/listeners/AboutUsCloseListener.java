package app.profile.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.morepages.AboutUsPage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the AboutUsPage it was built with; the clicked view is ignored, so any view may share it.
 */
public final class AboutUsCloseListener implements View.OnClickListener {
    public final AboutUsPage page;

    public AboutUsCloseListener(AboutUsPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        AboutUsPage activity = this.page;
        int defaultValue = AboutUsPage.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
