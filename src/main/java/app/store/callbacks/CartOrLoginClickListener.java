package app.store.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import app.network.resource.DialogDismissListener;
import app.network.resource.WalkThroughClickListener;

import c.x.c.j_2;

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
        int i = AboutStore.tag;
        j_2.e(this$0, "this$0");
        // An accessToken equal to "" counts as logged out.
        if (!j_2.a((String) b.t.a.g_2.b("accessToken", ""), "")) {
            // "order_type" is set to false before the cart page starts.
            b.t.a.g_2.d("order_type", Boolean.FALSE);
            p.a.a.b.a.b(this$0, CartPage.class, new c.j_2[0]);
        } else {

            j_2.e(this$0, "context");
            Dialog dialog_login = new Dialog(this$0);
            dialog_login.setContentView(R.layout.login);
            View findViewById = dialog_login.findViewById(R.id.caclel);
            j_2.d(findViewById, "dialog_login.findViewById(R.id.caclel)");
            Button Cancel = (Button) findViewById;
            View findViewById2 = dialog_login.findViewById(R.id.t_ok);
            j_2.d(findViewById2, "dialog_login.findViewById(R.id.t_ok)");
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
