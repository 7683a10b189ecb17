package app.ui.magicorder;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;

import com.google.android.material.textfield.TextInputLayout;
import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.MagicItemModel;
import com.prirara.wafierplus.ui.cart.CartPage;
import com.prirara.wafierplus.ui.magic.MagicOrder;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Checks the form in a fixed order: from address, item list, each item, then store name. The cart
 * opens only when every check passes.
 */
public final class SubmitOrderClickListener implements View.OnClickListener {
    public final MagicOrder order;

    @Override
    public final void onClick(View p0) {
        SubmitOrderClickListener submitOrderClickListener = this;
        MagicOrder activity = submitOrderClickListener.order;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getAdapter().notifyDataSetChanged();
        String addressFrom = MagicOrder.addressFrom;
        // A null addressFrom throws. The literal string "null" counts as no address chosen and
        // puts an error on the from field.
        if (addressFrom == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addres_from");
            throw null;
        } else if (!Intrinsics.areEqual(addressFrom, "null")) {
            activity.getAdapter().notifyDataSetChanged();
            if (!MagicOrder.listItems.isEmpty()) {
                // every item needs a name and details; the message names the first incomplete one (1-based)
                int id = 0;
                boolean id_cont = true;
                for (MagicItemModel magicItemModel : MagicOrder.listItems) {
                    id++;
                    // Only null is rejected, so empty strings pass. For example, with item 1
                    // complete and item 2 missing its name, the message ends in 2.
                    if ((magicItemModel.getItem_name() == null) || (magicItemModel.getItem_details() == null)) {
                        id_cont = false;
                        Toast.makeText(activity, Intrinsics.stringPlus(activity.getString(R.string.PleaseAddAllDetailsfor), Integer.valueOf(id)), Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                if (id_cont) {
                    CharSequence charSequence = ((EditText) activity.findViewById(R.id.et_store_name)).getText();
                    Intrinsics.checkNotNullExpressionValue(charSequence, "et_store_name.text");
                    // The store name must be non-empty. Whitespace alone passes.
                    boolean z = charSequence.length() > 0;
                    if (z) {
                        MagicOrder.storeName = ((EditText) activity.findViewById(R.id.et_store_name)).getText().toString();
                        // Stores the name in the static field and sets "order_type" to true before
                        // the cart opens.
                        Hawk.put("order_type", Boolean.TRUE);
                        AnkoInternals.internalStartActivity(activity, CartPage.class, new Pair[0]);
                    } else if (!z) {
                        ((EditText) activity.findViewById(R.id.et_store_name)).setError(activity.getResources().getString(R.string.StoreNamme));
                        ((EditText) activity.findViewById(R.id.et_store_name)).requestFocus();
                    }
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.PleaseAddproducts), Toast.LENGTH_LONG).show();
            }
        } else {
            ((TextInputLayout) activity.findViewById(R.id.et_derfromm)).setError(activity.getString(R.string.Deliverfrom));
            ((TextInputLayout) activity.findViewById(R.id.et_derfromm)).requestFocus();
        }
    }

    public SubmitOrderClickListener( MagicOrder order) {
        this.order = order;
    }
}
