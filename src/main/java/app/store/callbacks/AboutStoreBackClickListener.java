/*
 * Click handler that closes the AboutStore screen by calling finish on the activity it was built
 * with, whatever view was clicked.
 */
package app.store.callbacks;

import android.view.View;

import com.prirara.wafierplus.ui.store.AboutStore;

public final class AboutStoreBackClickListener implements View.OnClickListener {
    public final AboutStore aboutStore;
    public AboutStoreBackClickListener(AboutStore aboutStore) {
        this.aboutStore = aboutStore;
    }
    @Override
    public final void onClick(View view) {
        aboutStore.finish();
    }
}
