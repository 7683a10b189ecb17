/*
 * Click handler on CartFragment that follows the same flow as HomeFragment's cart button. With a
 * non-empty access token in Hawk, it stores false under order_type and starts CartPage; otherwise
 * it builds and shows a login dialog. The Hawk read defaults to an empty string, so a missing
 * token counts as logged out. Each click builds a new Dialog. Its OK button gets
 * WalkThroughClickListener with the dialog and context, and its cancel button gets
 * DialogDismissListener with the dialog only.
 */
package app.ui.orders;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import app.network.resource.DialogDismissListener;
import app.network.resource.WalkThroughClickListener;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.cart.CartPage;
import com.orhanobut.hawk.Hawk;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class OffersCartClickListener implements View.OnClickListener {

    /**
     * The fragment that supplies the activity CartPage starts from and the context for the dialog.
     */
    public final CartFragment fragment;

    public OffersCartClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // Logged-in users go to the cart; others are asked to log in
        if (!Intrinsics.areEqual((String) Hawk.get("accessToken", ""), "")) {
            // The boolean false is autoboxed before Hawk stores it.
            Hawk.put("order_type", false);
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            AnkoInternals.internalStartActivity(requireActivity, CartPage.class, new Pair[0]);
            return;
        }
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Dialog dialog = new Dialog(requireContext);
        dialog.setContentView(R.layout.login);
        View findViewById = dialog.findViewById(R.id.caclel);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialog_login.findViewById(R.id.caclel)");
        // The cast needs caclel to be a Button in the login layout. A missing view fails the null
        // check just before it.
        Button button = (Button) findViewById;
        View findViewById2 = dialog.findViewById(R.id.t_ok);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog_login.findViewById(R.id.t_ok)");
        Button button2 = (Button) findViewById2;
        Window window = dialog.getWindow();
        if (window != null) {
            // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT). This is skipped
            // if the dialog has no window.
            window.setLayout(-1, -2);
        }

        button2.setOnClickListener(new WalkThroughClickListener(dialog, requireContext));
        button.setOnClickListener(new DialogDismissListener(dialog));

        // The dialog is shown only after both listeners are attached, so both buttons have
        // handlers as soon as it appears.
        dialog.show();
    }
}
