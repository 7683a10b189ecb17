/*
 * Shows the user's orders as cards with shop logo and name, order number, total cost, a step
 * progress bar and a status message. onBindViewHolder builds the step labels for the order type,
 * then maps the order's status code to the message text, which of the track, chat and cancel
 * buttons show, their labels and the current step. Because RecyclerView reuses holders, the step
 * view and cancel button are reset on every bind before the status decides them. Each bind also
 * attaches new listeners to the track, chat, cancel and details buttons, passing the bound order
 * and, for most of them, this adapter.
 */
package app.cart.adapter2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.OrdersModel;
import com.shuhart.stepview.StepView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public final class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static OrdersModel lastOrder;
    public Context context;
    public List<OrdersModel> orders;

    /**
     * Looks up the card's child views once so that every later bind reuses them.
     */
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public ImageView shopLogo;
        public TextView shopName;
        public Button trackButton,tryButton,detailsButton,cancelButton;
        public TextView orderNumber;
        public TextView totalPrice;
        public StepView stepView;
        public TextView messageText;
        public OrderViewHolder(View view) {
            super(view);
            this.shopName = (TextView) view.findViewById(R.id.txt_shop_name);
            this.shopLogo = (ImageView) view.findViewById(R.id.img_shoplogo);
            this.orderNumber = (TextView) view.findViewById(R.id.txt_Ordernumber);
            this.totalPrice = (TextView) view.findViewById(R.id.txt_totalprice);
            this.stepView = (StepView) view.findViewById(R.id.step_view);

            this.detailsButton = (Button) view.findViewById(R.id.btn_details);

            this.trackButton = (Button) view.findViewById(R.id.btn_track);
            this.tryButton = (Button) view.findViewById(R.id.btn_try);
            this.cancelButton = (Button) view.findViewById(R.id.btn_cancel);
            this.messageText = (TextView) view.findViewById(R.id.txt_message);
        }
    }

    public OrderAdapter(Context context, List<OrdersModel> list) {
        this.context = context;
        this.orders = list;
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orderitem, parent, false);
        return new OrderViewHolder(itemView);
    }

    /**
     * Fills a reused card from orders.get(position). A "Magic" order gets one extra step label, so every
     * stepView.go index after step 3 is one higher for that order type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        OrdersModel ordersModel = this.orders.get(position);
        // Step indexes for a normal order are 0 Pending, 1 AcceptedDelivery, 2 GoToStore, 3
        // ArriveToStore, 4 OrderWay and 5 Arrived; a Magic order inserts AcceptedList at 4, which
        // moves OrderWay to 5 and Arrived to 6.
        ArrayList<String> steps = new ArrayList<>();
        steps.add(this.context.getResources().getString(R.string.Pending));
        steps.add(this.context.getResources().getString(R.string.AcceptedDelivery));
        steps.add(this.context.getResources().getString(R.string.GoToStore));
        steps.add(this.context.getResources().getString(R.string.ArriveToStore));
        if ("Magic".equals(ordersModel.getOrderType())) {
            steps.add(this.context.getResources().getString(R.string.AcceptedList));
        }
        steps.add(this.context.getResources().getString(R.string.OrderWay));
        steps.add(this.context.getResources().getString(R.string.Arrived));
        // The steps must be set before any stepView.go call below, because go picks one of these
        // labels by its index.
        orderViewHolder.stepView.setSteps(steps);
        // Status "9" hides the step view with GONE, so a reused holder needs it shown again here.
        orderViewHolder.stepView.setVisibility(View.VISIBLE);
        TextView totalPrice = orderViewHolder.totalPrice;
        StringBuilder sb = new StringBuilder();
        sb.append(ordersModel.getTotalCost());
        sb.append(' ');
        sb.append(this.context.getResources().getString(R.string.SAR));
        totalPrice.setText(sb.toString());
        orderViewHolder.orderNumber.setText(String.valueOf(ordersModel.getOrderNumber()));

        // Reset first so a Paid or later-status order shown before in this holder doesn't leave
        // the button hidden; Paid orders, Magic status "6", and statuses "7", "8" and "9" hide it
        // again below.
        orderViewHolder.cancelButton.setVisibility(View.VISIBLE);
        if ("Paid".equals(ordersModel.getPayment_status()))
            orderViewHolder.cancelButton.setVisibility(View.INVISIBLE);

        // The status code decides the message, the buttons and the current step.
        String statusCode = ordersModel.getOrder_fcb_status();
        if (statusCode != null) {
            // The switch uses each code's String hash and then equals: a one-digit code hashes to
            // its character value, so "0" is 48 and "9" is 57, and "15" gives 49 * 31 + 53 = 1572.
            // A null code, or any code not listed, skips the whole block and leaves the message
            // and the track and chat buttons as the holder's previous bind set them.
            switch (statusCode.hashCode()) {
                case 48:
                    if (statusCode.equals("0")) {
                        Log.e("oooooooitme", ordersModel.getOrder_fcb_status() + "");
                        orderViewHolder.trackButton.setVisibility(View.INVISIBLE);
                        orderViewHolder.tryButton.setVisibility(View.INVISIBLE);
                        orderViewHolder.messageText.setText(this.context.getResources().getString(R.string.Searching));
                    }
                    break;
                // Status "15" shows only the try button, next to the NoDrivers message.
                case 1572:
                    if (statusCode.equals("15")) {
                        orderViewHolder.trackButton.setVisibility(View.INVISIBLE);
                        orderViewHolder.tryButton.setVisibility(View.VISIBLE);
                        orderViewHolder.messageText.setText(this.context.getResources().getString(R.string.NoDrivers));
                    }
                    break;
                case 49:
                    // Status "1" shows the track button relabelled Offers.
                    if (statusCode.equals("1")) {
                        orderViewHolder.messageText.setText(this.context.getResources().getString(R.string.Searching));
                        orderViewHolder.trackButton.setVisibility(View.VISIBLE);
                        orderViewHolder.tryButton.setVisibility(View.INVISIBLE);
                        orderViewHolder.trackButton.setText(this.context.getResources().getString(R.string.Offers));
                    }
                    break;
                case 50:
                    if (statusCode.equals("2")) {
                        orderViewHolder.messageText.setText(this.context.getResources().getString(R.string.OfferAccpeteddd));
                        orderViewHolder.trackButton.setVisibility(View.INVISIBLE);
                        orderViewHolder.tryButton.setVisibility(View.VISIBLE);
                        orderViewHolder.tryButton.setText(this.context.getResources().getString(R.string.Chat));
                        // Index 1 is AcceptedDelivery in both step lists; the true argument asks
                        // StepView to animate the move.
                        orderViewHolder.stepView.go(1, true);
                    }
                    break;
                case 51:
                    if (statusCode.equals("3")) {
                        orderViewHolder.messageText.setText(this.context.getResources().getString(R.string.GoToStore1));
                        orderViewHolder.trackButton.setVisibility(View.VISIBLE);
                        orderViewHolder.trackButton.setText(this.context.getResources().getString(R.string.TrackOrder));
                        orderViewHolder.tryButton.setVisibility(View.VISIBLE);
                        orderViewHolder.tryButton.setText(this.context.getResources().getString(R.string.Chat));
                        // Index 2 is GoToStore in both lists, and from this status on the track
                        // button reads TrackOrder.
                        orderViewHolder.stepView.go(2, true);
                    }
                    break;
                case 52:
                    if (statusCode.equals("4")) {
                        orderViewHolder.messageText.setText(this.context.getResources().getString(R.string.ArriveToStore1));
                        orderViewHolder.trackButton.setVisibility(View.VISIBLE);
                        orderViewHolder.tryButton.setVisibility(View.VISIBLE);
                        orderViewHolder.tryButton.setText(this.context.getResources().getString(R.string.Chat));
                        // Index 3 is ArriveToStore for both order types.
                        orderViewHolder.stepView.go(3, true);
                    }
                    break;
                case 53:
                    if (statusCode.equals("5")) {
                        orderViewHolder.messageText.setText(this.context.getResources().getString(R.string.ArriveToStore1));
                        orderViewHolder.trackButton.setVisibility(View.VISIBLE);
                        orderViewHolder.tryButton.setVisibility(View.VISIBLE);
                        orderViewHolder.tryButton.setText(this.context.getResources().getString(R.string.Chat));
                        // Index 4 is AcceptedList for a Magic order but OrderWay for any other
                        // order.
                        orderViewHolder.stepView.go(4, true);
                    }
                    break;
                case 54:
                    if (statusCode.equals("6")) {
                        // Status "6" keeps a normal order on ArriveToStore (index 3); a Magic
                        // order moves to AcceptedList (index 4) and loses the cancel button.
                        if (!"Magic".equals(ordersModel.getOrderType())) {
                            orderViewHolder.messageText.setText(this.context.getResources().getString(R.string.ArriveToStore1));
                            orderViewHolder.trackButton.setVisibility(View.VISIBLE);
                            orderViewHolder.tryButton.setVisibility(View.VISIBLE);
                            orderViewHolder.tryButton.setText(this.context.getResources().getString(R.string.Chat));
                            orderViewHolder.stepView.go(3, true);
                        } else {
                            orderViewHolder.cancelButton.setVisibility(View.INVISIBLE);
                            orderViewHolder.messageText.setText(this.context.getResources().getString(R.string.AcceptedList1));
                            orderViewHolder.trackButton.setVisibility(View.VISIBLE);
                            orderViewHolder.tryButton.setVisibility(View.VISIBLE);
                            orderViewHolder.tryButton.setText(this.context.getResources().getString(R.string.Chat));
                            orderViewHolder.stepView.go(4, true);
                        }
                    }
                    break;
                case 55:
                    if (statusCode.equals("7")) {
                        orderViewHolder.messageText.setText(this.context.getResources().getString(R.string.OrderWay1));
                        orderViewHolder.trackButton.setVisibility(View.VISIBLE);
                        orderViewHolder.tryButton.setVisibility(View.VISIBLE);
                        orderViewHolder.tryButton.setText(this.context.getResources().getString(R.string.Chat));
                        orderViewHolder.cancelButton.setVisibility(View.INVISIBLE);
                        // Both branches point at the OrderWay label, which sits one index higher
                        // in the Magic list: 4 for a normal order, 5 for Magic.
                        if (!"Magic".equals(ordersModel.getOrderType())) {
                            orderViewHolder.stepView.go(4, true);
                        } else {
                            orderViewHolder.stepView.go(5, true);
                        }
                    }
                    break;
                case 56:
                    if (statusCode.equals("8")) {
                        orderViewHolder.messageText.setText(this.context.getResources().getString(R.string.Arrived1));
                        orderViewHolder.trackButton.setVisibility(View.VISIBLE);
                        orderViewHolder.tryButton.setVisibility(View.VISIBLE);
                        orderViewHolder.tryButton.setText(this.context.getResources().getString(R.string.Chat));
                        orderViewHolder.cancelButton.setVisibility(View.INVISIBLE);
                        // Arrived is the last label in each list: index 5 for a normal order, 6
                        // for Magic.
                        if (!"Magic".equals(ordersModel.getOrderType())) {
                            orderViewHolder.stepView.go(5, true);
                        } else {
                            orderViewHolder.stepView.go(6, true);
                        }
                    }
                    break;
                case 57:
                    // Status "9" hides the step view and the chat and cancel buttons, and relabels
                    // the track button rate_customer.
                    if (statusCode.equals("9")) {
                        orderViewHolder.messageText.setText(this.context.getResources().getString(R.string.Ordersuc));
                        orderViewHolder.trackButton.setVisibility(View.VISIBLE);
                        orderViewHolder.tryButton.setVisibility(View.INVISIBLE);
                        orderViewHolder.cancelButton.setVisibility(View.INVISIBLE);
                        orderViewHolder.stepView.setVisibility(View.GONE);
                        orderViewHolder.trackButton.setText(this.context.getResources().getString(R.string.rate_customer));
                    }
                    break;
            }
        }
        // New listeners are made on every bind so that each one carries the order now shown, not
        // the one bound to this holder before.
        orderViewHolder.trackButton.setOnClickListener(new OrderActionClickListener(ordersModel, this));
        orderViewHolder.tryButton.setOnClickListener(new ChatClickListener(ordersModel, this));
        orderViewHolder.cancelButton.setOnClickListener(new CancelClickListener(ordersModel));
        orderViewHolder.shopName.setText(ordersModel.getStoreName());
        RequestCreator request;
        // A Magic order shows the bundled magic drawable in place of a store image; for both kinds
        // the logo is the placeholder and the fallback when loading fails.
        if ("Magic".equals(ordersModel.getOrderType())) {
           request = Picasso.get().load(R.drawable.magic);
        } else {
            request = Picasso.get().load(ordersModel.getStoreImage());
        }
        request.placeholder(R.drawable.logo);
        request.error(R.drawable.logo);
        request.into(orderViewHolder.shopLogo, null);
        orderViewHolder.detailsButton.setOnClickListener(new OrderDetailsNavigationListener(this, ordersModel));

    }
}
