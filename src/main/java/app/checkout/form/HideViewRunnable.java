/*
 * Sets the host InfoFragment's progressView to GONE when run, so the host must already have
 * created that view.
 */
package app.checkout.form;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final InfoFragment host;

    public HideViewRunnable(InfoFragment infoFragment) {
        this.host = infoFragment;
    }

    @Override
    public final void run() {
        host.progressView.setVisibility(View.GONE);
    }
}
