/*
 * Click handler on HomeFragment. A user with a stored access token goes to the cart; anyone else
 * sees a login dialog. The token is read from Hawk with an empty-string default, so a missing
 * token and an empty one are treated the same. Before CartPage starts, false is stored under
 * order_type. The dialog's two buttons get WalkThroughClickListener and DialogDismissListener, and
 * both hold the same dialog.
 */
package app.ui.orders;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.cart.CartPage;

import app.network.resource.DialogDismissListener;
import app.network.resource.WalkThroughClickListener;
import androidx.fragment.app.FragmentActivity;
import com.orhanobut.hawk.Hawk;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;

public final class CartClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public CartClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!Intrinsics.areEqual((String) Hawk.get("accessToken", ""), "")) {
            // order_type is set to false every time the cart is opened from this button.
            Hawk.put("order_type", Boolean.FALSE);
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            AnkoInternals.internalStartActivity(activity, CartPage.class, new Pair[0]);
            return;
        }
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // A new Dialog is built on each click; this method keeps no reference to it after show.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.login);
        final View cancelView = dialog.findViewById(R.id.caclel);
        Intrinsics.checkNotNullExpressionValue(cancelView, "dialog_login.findViewById(R.id.caclel)");
        // The casts assume the login layout's caclel and t_ok views are Buttons. A missing view
        // fails the null check before the cast.
        Button cancelButton = (Button) cancelView;
        final View okView = dialog.findViewById(R.id.t_ok);
        Intrinsics.checkNotNullExpressionValue(okView, "dialog_login.findViewById(R.id.t_ok)");
        Button okButton = (Button) okView;
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to
            // the content.
            window.setLayout(-1, -2);
        }
        // The OK button gets both the dialog and the context; the cancel button gets only the
        // dialog.
        okButton.setOnClickListener(new WalkThroughClickListener(dialog, context));
        cancelButton.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }
}
