/*
 * Guards the route from the home page to the MagicOrder screen by login state. A non-empty access
 * token stored in Hawk counts as logged in and opens MagicOrder directly. Otherwise the click
 * builds a login dialog whose confirm button is handled by WalkThroughClickListener and whose
 * cancel button is handled by DialogDismissListener, then shows it.
 */
package app.home.actions;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import app.network.resource.DialogDismissListener;
import app.network.resource.WalkThroughClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.home.HomePage;
import com.prirara.wafierplus.ui.magic.MagicOrder;
import com.orhanobut.hawk.Hawk;
import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class HomeMagicClickListener implements View.OnClickListener {
    public final HomePage homePage;

    public HomeMagicClickListener(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public final void onClick(View view) {
        // logged-in users go straight to the order screen, others get the login dialog
        if (!Intrinsics.areEqual((String) Hawk.get("accessToken", ""), "")) {
            AnkoInternals.internalStartActivity(homePage, MagicOrder.class, new Pair[0]);
            return;
        }
        Dialog dialog = new Dialog(homePage);
        dialog.setContentView(R.layout.login);
        // Both lookups are cast to Button, so these ids, used as they stand, must name Button
        // views in the login layout or the cast throws.
        View cancelView = dialog.findViewById(R.id.caclel);
        Intrinsics.checkNotNullExpressionValue(cancelView, "dialog_login.findViewById(R.id.caclel)");
        Button cancelButton = (Button) cancelView;
        View okView = dialog.findViewById(R.id.t_ok);
        Intrinsics.checkNotNullExpressionValue(okView, "dialog_login.findViewById(R.id.t_ok)");
        Button okButton = (Button) okView;
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width
            // and is only as tall as its content.
            window.setLayout(-1, -2);
        }
        okButton.setOnClickListener(new WalkThroughClickListener(dialog, homePage));
        cancelButton.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }
}
