/*
 * Handles the notifications tap. If a non-empty accessToken is stored in Hawk, it opens the
 * Notifications activity. Otherwise it builds and shows the login dialog and wires the dialog's
 * two buttons.
 */
package app.ui.orders;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.home.Notifications;

import app.network.resource.DialogDismissListener;
import app.network.resource.WalkThroughClickListener;
import androidx.fragment.app.FragmentActivity;
import com.orhanobut.hawk.Hawk;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;

public final class NotificationsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public NotificationsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Hawk's default of "" makes a missing token and a stored empty token take the same path
        // to the dialog.
        if (!Intrinsics.areEqual((String) Hawk.get("accessToken", ""), "")) {
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            AnkoInternals.internalStartActivity(requireActivity, Notifications.class, new Pair[0]);
            return;
        }
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        // A new Dialog is created on every tap. Nothing here reuses or tracks an earlier one.
        Dialog dialog = new Dialog(requireContext);
        dialog.setContentView(R.layout.login);
        final View findViewById = dialog.findViewById(R.id.caclel);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialog_login.findViewById(R.id.caclel)");
        Button button = (Button) findViewById;
        final View findViewById2 = dialog.findViewById(R.id.t_ok);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog_login.findViewById(R.id.t_ok)");
        Button button2 = (Button) findViewById2;
        Window window = dialog.getWindow();
        if (window != null) {
            // Here -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the window width
            // and is only as tall as its content.
            window.setLayout(-1, -2);
        }
        // Both listeners receive this dialog instance. The OK button's listener also gets the
        // context the dialog was built with.
        button2.setOnClickListener(new WalkThroughClickListener(dialog, requireContext));
        button.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }
}
