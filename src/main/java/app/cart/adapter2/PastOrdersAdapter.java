/*
 * Lists past orders in a RecyclerView, binding each OrdersModel to a row inflated from
 * R.layout.orderitem. onBindViewHolder fills price, number, store name and logo, sets the message
 * and track button from the order status, and attaches fresh per-row listeners. The rate listener
 * keeps the row position and, on tap, copies that order into the static selectedOrder before
 * raising its event, so selectedOrder is shared state holding whichever row was last tapped.
 */
package app.cart.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.UiHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.OrdersModel;

import java.util.List;

public final class PastOrdersAdapter extends RecyclerView.Adapter<PastOrdersAdapter.OrderViewHolder> {
    /**
     * RateClickListener reads this list by position, so its order must match the rows that were
     * bound.
     */
    public List<OrdersModel> orders;
    public Context context;
    /**
     * Static, so it outlives this adapter and is seen by any code that reads it; only
     * RateClickListener sets it here.
     */
    public static OrdersModel selectedOrder;

    public PastOrdersAdapter(Context context, List<OrdersModel> list) {

        super();
        // Throws on a null list; context is not checked here.
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context ;
        this.orders = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // false is passed so the row is not attached to the parent here, since RecyclerView
        // attaches rows itself.
        View itemView = UiHelper.inflateChecked(viewGroup, "parent", R.layout.orderitem, viewGroup, false, "from(parent.context)\n            .inflate(R.layout.orderitem, parent, false)");
        return new OrderViewHolder(itemView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(OrderViewHolder orderViewHolder, int position) {
        Intrinsics.checkNotNullParameter(orderViewHolder, "holder");
        OrdersModel ordersModel = this.orders.get(position);



        // The builder holds the total cost and a trailing space, and the helper gets it together
        // with the SAR string resource and the price view.
        StringBuilder sb = new StringBuilder();
        sb.append(ordersModel.getTotalCost());
        sb.append(' ');
        UiHelper.appendResourceToView(context,R.string.SAR,sb,orderViewHolder.totalPrice);




        orderViewHolder.orderNumber.setText(String.valueOf(ordersModel.getOrderNumber()));
        // This adapter never shows the try and cancel buttons; every bind hides them again.
        orderViewHolder.tryButton.setVisibility(View.GONE);
        orderViewHolder.cancelButton.setVisibility(View.GONE);
        // Status message and rate button depend on the order status
        String orderStatus = ordersModel.getOrderStatus();
        if (orderStatus != null) {
            // The hash test only narrows the match; the equals call on the literal decides it, so
            // only the exact strings "Driver-Canceled", "User-Canceled" and "Completed" change the
            // row. Any other status, or null, leaves trackButton and messageText as they were.
            int hashCode = orderStatus.hashCode();
            TextView messageView ;
            Resources resources;
            int messageRes;

            if (hashCode != 601036331) {
                if (hashCode != 969393243) {
                    if (hashCode == 1713715358 && orderStatus.equals("Driver-Canceled")) {
                        // Canceled orders hide the track button with INVISIBLE, which keeps its
                        // space in the layout.
                        orderViewHolder.trackButton.setVisibility(View.INVISIBLE);
                        messageView = orderViewHolder.messageText;
                        Context context = this.context;
                        Intrinsics.checkNotNull(context);
                        resources = context.getResources();
                        messageRes = R.string.DriverCalc;
                        messageView.setText(resources.getString(messageRes));
                    }
                } else if (orderStatus.equals("User-Canceled")) {
                    // Same as the driver case but with the client-cancel message.
                    orderViewHolder.trackButton.setVisibility(View.INVISIBLE);
                    messageView = orderViewHolder.messageText;
                    Context context = this.context;
                    Intrinsics.checkNotNull(context);
                    resources = context.getResources();
                    messageRes = R.string.ClientClc;
                    messageView.setText(resources.getString(messageRes));
                }
            } else if (orderStatus.equals("Completed")) {
                Boolean user_rated = ordersModel.getUser_rated();
                // Throws if the rated flag is null on a completed order.
                Intrinsics.checkNotNull(user_rated);
                // Already rated orders hide the button; unrated ones turn the track button into a
                // rate button whose tap goes to RateClickListener.
                if (user_rated.booleanValue()){
                    orderViewHolder.trackButton.setVisibility(View.INVISIBLE);
                } else {
                    orderViewHolder.trackButton.setVisibility(View.VISIBLE);
                    orderViewHolder.trackButton.setText(this.context.getString(R.string.rate_customer));
                }
                messageView = orderViewHolder.messageText;
                Context context = this.context;
                Intrinsics.checkNotNull(context);
                resources = context.getResources();
                messageRes = R.string.Ordersuc;
                messageView.setText(resources.getString(messageRes));
            }
        }
        // Listeners are made fresh on each bind, so a recycled row never keeps a previous order's
        // listener.
        orderViewHolder.detailsButton.setOnClickListener(new OrderDetailsClickListener(this, ordersModel));
        // Attached to every row; the status only decides whether the button is visible.
        orderViewHolder.trackButton.setOnClickListener(new RateClickListener(this, position));
        orderViewHolder.shopName.setText(ordersModel.getStoreName());
        RequestCreator request;
        // "Magic" orders show a bundled drawable instead of the store's image; areEqual sends a
        // null type to the store image.
        if (Intrinsics.areEqual(ordersModel.getOrderType(), "Magic")) {
            request = Picasso.get().load(R.drawable.magic);
        } else {
            request = Picasso.get().load(ordersModel.getStoreImage());
        }

        // The logo shows while loading and again if the load fails.
        request.placeholder(R.drawable.logo);
        request.error(R.drawable.logo);
        request.into(orderViewHolder.shopLogo, null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.orders.size();
    }

    /**
     * Looks up each child view once per inflated row so every later bind can reuse them.
     */
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public Button cancelButton;
        public Button detailsButton;
        public TextView messageText;
        public TextView orderNumber;
        public ImageView shopLogo;
        public TextView shopName;
        public TextView totalPrice;
        public Button trackButton;
        public Button tryButton;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // Each lookup throws, naming the id in its message, if the layout lacks that view.
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View shopNameView = itemView.findViewById(R.id.txt_shop_name);
            Intrinsics.checkNotNullExpressionValue(shopNameView, "itemView.findViewById(R.id.txt_shop_name)");
            this.shopName = (TextView) shopNameView;
            View shopLogoView = itemView.findViewById(R.id.img_shoplogo);
            Intrinsics.checkNotNullExpressionValue(shopLogoView, "itemView.findViewById(R.id.img_shoplogo)");
            this.shopLogo = (ImageView) shopLogoView;
            View orderNumberView = itemView.findViewById(R.id.txt_Ordernumber);
            Intrinsics.checkNotNullExpressionValue(orderNumberView, "itemView.findViewById(R.id.txt_Ordernumber)");
            this.orderNumber = (TextView) orderNumberView;
            View totalPriceView = itemView.findViewById(R.id.txt_totalprice);
            Intrinsics.checkNotNullExpressionValue(totalPriceView, "itemView.findViewById(R.id.txt_totalprice)");
            this.totalPrice = (TextView) totalPriceView;
            View detailsButtonView = itemView.findViewById(R.id.btn_details);
            Intrinsics.checkNotNullExpressionValue(detailsButtonView, "itemView.findViewById(R.id.btn_details)");
            this.detailsButton = (Button) detailsButtonView;
            View trackButtonView = itemView.findViewById(R.id.btn_track);
            Intrinsics.checkNotNullExpressionValue(trackButtonView, "itemView.findViewById(R.id.btn_track)");
            this.trackButton = (Button) trackButtonView;
            View tryButtonView = itemView.findViewById(R.id.btn_try);
            Intrinsics.checkNotNullExpressionValue(tryButtonView, "itemView.findViewById(R.id.btn_try)");
            this.tryButton = (Button) tryButtonView;
            View cancelButtonView = itemView.findViewById(R.id.btn_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelButtonView, "itemView.findViewById(R.id.btn_cancel)");
            this.cancelButton = (Button) cancelButtonView;
            View messageTextView = itemView.findViewById(R.id.txt_message);
            Intrinsics.checkNotNullExpressionValue(messageTextView, "itemView.findViewById(R.id.txt_message)");
            this.messageText = (TextView) messageTextView;

        }
    }
}
