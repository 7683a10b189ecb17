package app.store.callbacks;

import com.orhanobut.hawk.Hawk;
import org.jetbrains.anko.internals.AnkoInternals;
import kotlin.Pair;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import app.network.resource.DialogDismissListener;
import app.network.resource.WalkThroughClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.cart.CartPage;
import com.prirara.wafierplus.ui.store.AboutStore;

/**
 * With a stored access token this opens the cart. Without one it offers a login dialog.
 */
public final class CartOrLoginClickListener implements View.OnClickListener {
    public final AboutStore aboutStore;
    @Override
    public final void onClick(View view) {
        AboutStore this$0 = aboutStore;
        int i = AboutStore.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // An accessToken equal to "" counts as logged out.
        if (!Intrinsics.areEqual((String) Hawk.get("accessToken", ""), "")) {
            // "order_type" is set to false before the cart page starts.
            Hawk.put("order_type", Boolean.FALSE);
            AnkoInternals.internalStartActivity(this$0, CartPage.class, new Pair[0]);
        } else {

            Intrinsics.checkNotNullParameter(this$0, "context");
            Dialog dialog_login = new Dialog(this$0);
            dialog_login.setContentView(R.layout.login);
            View findViewById = dialog_login.findViewById(R.id.caclel);
            Intrinsics.checkNotNullExpressionValue(findViewById, "dialog_login.findViewById(R.id.caclel)");
            Button Cancel = (Button) findViewById;
            View findViewById2 = dialog_login.findViewById(R.id.t_ok);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog_login.findViewById(R.id.t_ok)");
            Button Ok = (Button) findViewById2;
            Window window = dialog_login.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog is full width and
                // only as tall as its content.
                window.setLayout(-1, -2);
            }
            Ok.setOnClickListener(new WalkThroughClickListener(dialog_login, this$0));
            Cancel.setOnClickListener(new DialogDismissListener(dialog_login));
            dialog_login.show();

        }
    }

    public CartOrLoginClickListener(AboutStore aboutStore) {
        this.aboutStore = aboutStore;
    }
}
