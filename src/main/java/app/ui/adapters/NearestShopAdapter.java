/*
 * Shows HomeStore records as nearest-shop cards built from a single layout. Each bind writes the
 * name, rate, distance and open state. It then writes either the store's delivery time, cost and
 * minimum order or a not-available string in every delivery field, depending on whether the store
 * is subscribed, and last loads the logo with Picasso. The context and store list are shared by
 * every bind and must both be non-null before the RecyclerView asks for rows.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.HomeStore;

import app.ui.helpers.UiHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NearestShopAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null before binding; the open-state lookup checks it explicitly and the
     * unsubscribed branch reuses that checked value.
     */
    public Context context;
    /**
     * Indexed directly by the bound position and sized by getItemCount; a null list makes both
     * throw.
     */
    public List<HomeStore> stores;
    public NearestShopAdapter(Context context, List<HomeStore> stores) {
        super();
        this.context = context;
        this.stores = stores;
    }
    /**
     * Caches the eight card views found by id when the row is inflated; the nearestshop layout
     * must contain each id with a matching widget type.
     */
    public static final class NearestShopViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView openView;
        public TextView rateView;
        public ImageView logoView;
        public TextView deliveryTimeView;
        public TextView deliveryCostView;
        public TextView deliveryMinView;
        public TextView distanceView;
        public NearestShopViewHolder(View itemView) {
            super(itemView);
            View txtShopName = itemView.findViewById(R.id.txt_shop_name);
            this.nameView = (TextView) txtShopName;
            View txtShopOpen = itemView.findViewById(R.id.txt_shop_open);
            this.openView = (TextView) txtShopOpen;
            View txtShopRate = itemView.findViewById(R.id.txt_shop_rate);
            this.rateView = (TextView) txtShopRate;
            View imgShopLogo = itemView.findViewById(R.id.img_shop_logo);
            this.logoView = (ImageView) imgShopLogo;
            View txtDeliveryTime = itemView.findViewById(R.id.txt_delivery_time);
            this.deliveryTimeView = (TextView) txtDeliveryTime;
            View txtDeliveryCost = itemView.findViewById(R.id.txt_delivery_cost);
            this.deliveryCostView = (TextView) txtDeliveryCost;
            View txtDeliveryMin = itemView.findViewById(R.id.txt_delivery_min);
            this.deliveryMinView = (TextView) txtDeliveryMin;
            View txtDistance = itemView.findViewById(R.id.txt_distance);
            this.distanceView = (TextView) txtDistance;
        }
    }
    /**
     * Inflation goes through UiHelper.inflateChecked with the nearestshop layout and the parent,
     * without attaching to it, so RecyclerView can attach the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiHelper.inflateChecked(parent, "parent", R.layout.nearestshop, parent, false, "from(parent.context)\n            .inflate(R.layout.nearestshop, parent, false)");
        return new NearestShopViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        NearestShopViewHolder holder = (NearestShopViewHolder) viewHolder;
        List<HomeStore> list = this.stores;
        Intrinsics.checkNotNull(list);
        HomeStore homeStore = list.get(position);
        holder.nameView.setText(homeStore.getName());
        // The rate is turned into text with toString, so getRate must not return null here.
        holder.rateView.setText(homeStore.getRate().toString());
        TextView distanceView = holder.distanceView;
        // The distance is the value plus a space, passed to UiHelper.appendResourceToView with the
        // km resource and the distance view.
        StringBuilder distanceText = new StringBuilder().append(homeStore.getDistance()).append(' ');
        UiHelper.appendResourceToView(this.context, R.string.km, distanceText, distanceView);

        TextView textView = holder.openView;
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        // A single resource lookup picks Open or Closed from the boolean.
        textView.setText(context.getResources().getString(homeStore.getOpen() ? R.string.Open : R.string.Closed));
        // Delivery details are only shown for subscribed stores
        if (homeStore.getSubscribed()) {
            TextView deliveryTimeView = holder.deliveryTimeView;
            StringBuilder deliveryTimeText = new StringBuilder().append(homeStore.getDeliveryTime()).append(' ');
            UiHelper.appendResourceToView(this.context, R.string.Min, deliveryTimeText, deliveryTimeView);
            TextView deliveryCostView = holder.deliveryCostView;
            StringBuilder deliveryCostText = new StringBuilder().append(homeStore.getDeliveryPrice()).append(' ');
            UiHelper.appendResourceToView(this.context, R.string.SAR, deliveryCostText, deliveryCostView);
            TextView textView2 = holder.deliveryMinView;
            double minOrderCost = homeStore.getMinOrderCost();
            Context context2 = this.context;
            Intrinsics.checkNotNull(context2);
            // The minimum order is written directly: a value of 15.0 becomes "15.0 " followed by
            // the SAR string.
            textView2.setText(minOrderCost + " " + context2.getResources().getString(R.string.SAR));
        } else {
            // All three delivery fields get the not-available string, so a recycled row never
            // keeps figures from a subscribed store.
            TextView deliveryTime = holder.deliveryTimeView;
            UiHelper.setTextFromResource(context, R.string.notavaiable, deliveryTime);
            TextView deliveryCost = holder.deliveryCostView;
            UiHelper.setTextFromResource(context, R.string.notavaiable, deliveryCost);

            TextView textView3 = holder.deliveryMinView;
            Context context3 = this.context;
            Intrinsics.checkNotNull(context3);
            textView3.setText(context3.getResources().getString(R.string.notavaiable));
        }
        // Picasso shows the logo drawable while loading and after a failed load. The catch only
        // handles an exception thrown while building or starting the request, and it then loads
        // the bundled noimage resource into the same view.
        try {
            Picasso loader = Picasso.get();
            RequestCreator request = loader.load(homeStore.getLogo());
            request.placeholder(R.drawable.logo);
            request.error(R.drawable.logo);
            request.into(holder.logoView, null);
        } catch (Exception e) {
            // Fall back to the bundled "no image" drawable
            Picasso fallbackLoader = Picasso.get();
            RequestCreator fallback = fallbackLoader.load(R.drawable.noimage);
            fallback.placeholder(R.drawable.logo);
            fallback.error(R.drawable.logo);
            fallback.into(holder.logoView, null);
        }

        // The listener receives this adapter and the position as it was at bind time, not the
        // record itself.
        holder.itemView.setOnClickListener(new StoreCardClickListener(this, position));
    }
    @Override
    public int getItemCount() {
        // Throws instead of returning zero when the list is null.
        List<HomeStore> list = this.stores;
        Intrinsics.checkNotNull(list);
        return list.size();
    }
}
