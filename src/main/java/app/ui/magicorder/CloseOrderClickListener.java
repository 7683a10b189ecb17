package app.ui.magicorder;

import android.app.Activity;
import android.view.View;

import com.prirara.wafierplus.ui.magic.MagicOrder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Close button: finishes the order activity straight away. Nothing is saved or confirmed first.
 */
public final  class CloseOrderClickListener implements View.OnClickListener{
    public final MagicOrder order;

    @Override
    public final void onClick(View p0) {
        CloseOrderClickListener closeOrderClickListener = this;
        Activity activity = closeOrderClickListener.order;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public CloseOrderClickListener(MagicOrder order)
    {
        this.order = order;
    }
}
