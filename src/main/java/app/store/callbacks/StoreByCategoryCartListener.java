package app.store.callbacks;

import com.orhanobut.hawk.Hawk;
import org.jetbrains.anko.internals.AnkoInternals;
import kotlin.Pair;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.cart.CartPage;
import com.prirara.wafierplus.ui.store.StoreByCategory;

import java.util.Objects;

import app.network.resource.DialogDismissListener;
import app.network.resource.WalkThroughClickListener;

/**
 * Cart button on StoreByCategory.
 */
public final class StoreByCategoryCartListener implements View.OnClickListener {
    public final StoreByCategory storeByCategory;

    @Override
    public final void onClick(View v) {
        // Only a non-empty accessToken goes on to the cart. Otherwise the login dialog is built
        // instead.
        if (!Objects.equals((String) Hawk.get("accessToken", ""), "")) {
            // order_type is set to false before the call with CartPage.class.
            Hawk.put("order_type", Boolean.FALSE);
            AnkoInternals.internalStartActivity(storeByCategory, CartPage.class, new Pair[0]);
        } else {
            // not logged in: offer the login dialog
            Dialog dialog = new Dialog(storeByCategory);
            dialog.setContentView(R.layout.login);
            // The buttons are looked up on the dialog, so this must come after setContentView.
            Button cancelButton = (Button) dialog.findViewById(R.id.caclel);
            Button okButton = (Button) dialog.findViewById(R.id.t_ok);
            Window window = dialog.getWindow();
            // getWindow can return null; the dialog then keeps its default size.
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            okButton.setOnClickListener(new WalkThroughClickListener(dialog, storeByCategory));
            cancelButton.setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
        }
    }

    public StoreByCategoryCartListener(StoreByCategory storeByCategory) {
        this.storeByCategory = storeByCategory;
    }
}
