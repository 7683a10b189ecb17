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

/**
 * Notifications button. Signed-in users open Notifications, and everyone else gets the login
 * dialog.
 */
public final class AccessTokenClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public AccessTokenClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        String latitude = HomeFragment.latitude;
        c.x.c.j_2.e(homeFragment, "this$0");
        // Any accessToken other than an empty string opens Notifications. Otherwise the login
        // dialog is shown.
        if (!c.x.c.j_2.a((String) b.t.a.g_2.b("accessToken", ""), "")) {
            g.m.b.m_2 requireActivity = homeFragment.requireActivity();
            c.x.c.j_2.d(requireActivity, "requireActivity()");
            p.a.a.b.a.b(requireActivity, Notifications.class, new c.j_2[0]);
            return;
        }
        Context requireContext = homeFragment.requireContext();
        c.x.c.j_2.d(requireContext, "requireContext()");
        c.x.c.j_2.e(requireContext, "context");
        Dialog dialog = new Dialog(requireContext);
        dialog.setContentView(R.layout.login);
        final View findViewById = dialog.findViewById(R.id.caclel);
        c.x.c.j_2.d(findViewById, "dialog_login.findViewById(R.id.caclel)");
        Button button = (Button) findViewById;
        final View findViewById2 = dialog.findViewById(R.id.t_ok);
        c.x.c.j_2.d(findViewById2, "dialog_login.findViewById(R.id.t_ok)");
        Button button2 = (Button) findViewById2;
        Window window = dialog.getWindow();
        if (window != null) {
            // The dialog fills the width (-1) and wraps its content in height (-2). The window can
            // be null, hence the check.
            window.setLayout(-1, -2);
        }
        // t_ok hands the dialog and context to WalkThroughClickListener, while caclel only
        // dismisses.
        button2.setOnClickListener(new WalkThroughClickListener(dialog, requireContext));
        button.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }
}
