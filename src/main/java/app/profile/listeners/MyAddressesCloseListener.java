package app.profile.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.morepages.MyAddresses;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the MyAddresses page it holds. A null page fails at the first click, not at construction.
 */
public final class MyAddressesCloseListener implements View.OnClickListener {
    public final MyAddresses page;

    public MyAddressesCloseListener(MyAddresses page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        MyAddresses activity = this.page;
        MyAddresses.DeleteAddressListener companion = MyAddresses.deleteAddressListener;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
