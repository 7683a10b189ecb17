/*
 * Handles the cart button in OrdersFragment by checking whether an access token is stored in Hawk.
 * With a token, it writes order_type as false and starts CartPage through Anko with no extras.
 * Without one, it builds a login dialog whose OK button gets a WalkThroughClickListener and whose
 * cancel button gets a DialogDismissListener, both given the same dialog.
 */
package app.ui.orders;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import app.network.resource.DialogDismissListener;
import app.network.resource.WalkThroughClickListener;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.cart.CartPage;

import com.orhanobut.hawk.Hawk;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class CartButtonListener implements View.OnClickListener {
    public final OrdersFragment fragment;

    @Override
    public final void onClick(View view) {
        // a logged-in user opens the cart, everyone else gets the login dialog
        if (!Intrinsics.areEqual((String) Hawk.get("accessToken", ""), "")) {
            Hawk.put("order_type", Boolean.FALSE);
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            AnkoInternals.internalStartActivity(activity, CartPage.class, new Pair[0]);
        } else {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // A new dialog is built on every tap, and nothing keeps a reference to it after show.
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.login);
            View cancelView = dialog.findViewById(R.id.caclel);
            Intrinsics.checkNotNullExpressionValue(cancelView, "dialog_login.findViewById(R.id.caclel)");
            Button cancelButton = (Button) cancelView;
            View okView = dialog.findViewById(R.id.t_ok);
            Intrinsics.checkNotNullExpressionValue(okView, "dialog_login.findViewById(R.id.t_ok)");
            Button okButton = (Button) okView;
            Window window = dialog.getWindow();
            if (window != null) {
                // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the dialog spans the
                // screen width; this is applied after setContentView.
                window.setLayout(-1, -2);
            }
            okButton.setOnClickListener(new WalkThroughClickListener(dialog, context));
            cancelButton.setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
        }
    }

    public CartButtonListener(OrdersFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
