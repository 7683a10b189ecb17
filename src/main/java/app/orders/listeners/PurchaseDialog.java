/*
 * Full-screen bottom dialog that shows a price list for an order: item rows in a RecyclerView,
 * plus delivery, subtotal, total and discount values, each shown through String.valueOf. Its
 * constructor records itself and the price list in statics, then wires four actions: call, chat,
 * retry payment and reject. Each listener reads this dialog's priceList when it is clicked.
 */
package app.orders.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.PriceListModel;

import java.util.List;

import app.cart.adapter2.PriceListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDialog extends Dialog {

    /**
     * The attached listeners read this at click time, so replacing it changes the order they act
     * on.
     */
    public PriceListModel.GetPriceList priceList;

    /**
     * Updated by each constructor to the newest dialog and read through getCurrentDialog.
     */
    public static PurchaseDialog currentDialog;
    /**
     * The price list of the newest dialog, set alongside currentDialog.
     */
    public static PriceListModel.GetPriceList currentPriceList;

    public PurchaseDialog(Context context, PriceListModel.GetPriceList priceList) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(priceList, "priceList");
        this.priceList = priceList;
        currentDialog = this;
        currentPriceList = priceList;
        // FEATURE_NO_TITLE has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            // The transparent window background lets the layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT in both directions makes the window fill the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setTitle((CharSequence) null);
        // Back presses and outside taps cannot cancel it.
        setCancelable(false);
        setContentView(R.layout.fragment_purchase);
        // The progress view starts hidden; the retry and reject listeners show it when they send
        // their action.
        findViewById(R.id.progress_siup).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.btnCallAdminstration)).setOnClickListener(new CallAdminListener(this));
        ((LinearLayout) findViewById(R.id.btnChatAdminstration)).setOnClickListener(new ChatAdminListener(context, this));
        ((Button) findViewById(R.id.btnRetray)).setOnClickListener(new RetryPaymentListener(this, priceList));
        ((Button) findViewById(R.id.btnRejectOrder)).setOnClickListener(new RejectOrderListener(this));

        ((TextView) findViewById(R.id.tvDelivery)).setText(String.valueOf(this.priceList.getDelivery_cost()));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvPurchaseItems);
        Context context1 = getContext();
        // Both lookups return the same RecyclerView, which first gets a vertical layout manager
        // and then the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context1));
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.rvPurchaseItems);
        Context context2 = getContext();
        List<PriceListModel.Item> items = this.priceList.getItems();
        // A null item list throws here, so the dialog cannot be built without items.
        Intrinsics.checkNotNull(items);
        recyclerView2.setAdapter(new PriceListAdapter(context2, items));
        ((TextView) findViewById(R.id.tvSubtotal)).setText(String.valueOf(this.priceList.getSub_total_cost()));
        ((TextView) findViewById(R.id.tvTotal)).setText(String.valueOf(this.priceList.getTotal_cost()));
        ((TextView) findViewById(R.id.tvDiscount)).setText(String.valueOf(this.priceList.getDiscount_cost()));
    }

    public static final PurchaseDialog getCurrentDialog() {
        PurchaseDialog purchaseDialog = currentDialog;
        if (purchaseDialog != null) {
            return purchaseDialog;
        }
        // Throws UninitializedPropertyAccessException when no PurchaseDialog has been constructed
        // yet.
        Intrinsics.throwUninitializedPropertyAccessException("dailog");
        throw null;
    }
}
