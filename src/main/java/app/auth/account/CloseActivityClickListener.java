package app.auth.account;

import android.app.Activity;
import android.view.View;

import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage;

import kotlin.jvm.internal.Intrinsics;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final VerifyPhonePage page;

    @Override
    public final void onClick(View view) {
        Activity page = this.page;
        int code = VerifyPhonePage.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(page, "this$0");
        // Finishing returns to the screen below in the task, and no result is set.
        page.finish();
    }

    public CloseActivityClickListener(VerifyPhonePage page) {
        this.page = page;
    }
}
