/*
 * Click handler that finishes the VerifyPhonePage it holds, closing that screen and showing
 * whatever activity lies beneath it.
 */
package app.auth.account;

import android.view.View;

import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final VerifyPhonePage page;

    @Override
    public final void onClick(View view) {
        page.finish();
    }

    public CloseActivityClickListener(VerifyPhonePage page) {
        this.page = page;
    }
}
