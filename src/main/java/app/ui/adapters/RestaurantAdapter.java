/*
 * Renders HomeStore records as restaurant rows with a star rating, address, distance, delivery
 * price, open state and logo. onCreateViewHolder inflates the resturantitem layout into a holder
 * of cached views. onBindViewHolder then fills one row by position from the shared stores list,
 * using the context for localized unit and open-state strings. Both the context and the list must
 * be non-null before the RecyclerView binds or counts rows.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.HomeStore;

import app.ui.helpers.UiHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RestaurantAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<HomeStore> stores;
    /**
     * Holds the seven row views, looked up once per inflated row; the layout must supply each id
     * with the widget type cast here, including a RatingBar for the rate.
     */
    public static final class RestaurantViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView openView;
        public RatingBar ratingView;
        public ImageView logoView;
        public TextView addressView;
        public TextView distanceView;
        public TextView deliveryCostView;
        public RestaurantViewHolder(View itemView) {
            super(itemView);
            View tnameItem = itemView.findViewById(R.id.tname_item);
            this.nameView = (TextView) tnameItem;
            View topenItem = itemView.findViewById(R.id.topen_item);
            this.openView = (TextView) topenItem;
            View trateItem = itemView.findViewById(R.id.trate_item);
            this.ratingView = (RatingBar) trateItem;
            View itemLogo = itemView.findViewById(R.id.item_logo);
            this.logoView = (ImageView) itemLogo;
            View taddressItem = itemView.findViewById(R.id.taddress_item);
            this.addressView = (TextView) taddressItem;
            View tdistanceItem = itemView.findViewById(R.id.tdistance_item);
            this.distanceView = (TextView) tdistanceItem;
            View tdelveryItem = itemView.findViewById(R.id.tdelvery_item);
            this.deliveryCostView = (TextView) tdelveryItem;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates through UiHelper.inflateChecked without attaching to the parent, since
        // RecyclerView adds the row itself.
        View view = UiHelper.inflateChecked(parent, "parent", R.layout.resturantitem, parent, false, "from(parent.context)\n            .inflate(R.layout.resturantitem, parent, false)");
        return new RestaurantViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        RestaurantViewHolder holder = (RestaurantViewHolder) viewHolder;

        List<HomeStore> list = this.stores;
        Intrinsics.checkNotNull(list);
        HomeStore homeStore = list.get(position);
        holder.nameView.setText(homeStore.getName());
        // The rate is converted through its string form, so 4.5 becomes "4.5" and then 4.5 stars;
        // a non-numeric string throws NumberFormatException, and a null rate throws before
        // parsing.
        holder.ratingView.setRating(Float.parseFloat(homeStore.getRate().toString()));
        // The distance uses a fixed KM suffix, not the localized resource that the price line
        // below uses for SAR.
        holder.distanceView.setText(homeStore.getDistance() + " KM");
        holder.addressView.setText(homeStore.getAddress());
        TextView textView = holder.deliveryCostView;
        double deliveryPrice = homeStore.getDeliveryPrice();
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        // Concatenation prints the double as is, so a price of 10 shows as 10.0 followed by the
        // SAR string.
        textView.setText(deliveryPrice + " " + context.getResources().getString(R.string.SAR));
        if (homeStore.getOpen()) {
            TextView textView2 = holder.openView;
            Context context2 = this.context;
            Intrinsics.checkNotNull(context2);
            textView2.setText(context2.getResources().getString(R.string.Open));
        } else {
            TextView textView3 = holder.openView;
            Context context3 = this.context;
            Intrinsics.checkNotNull(context3);
            textView3.setText(context3.getResources().getString(R.string.Closed));
        }
        // Picasso uses the logo drawable both as placeholder and as the failed-load image. The
        // catch is reached only if creating or starting the request throws, and then the bundled
        // noimage drawable is loaded instead.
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
        // The listener receives this adapter and the position at bind time.
        holder.itemView.setOnClickListener(new StoreListClickListener(this, position));
    }
    @Override
    public int getItemCount() {

        // Throws rather than returning zero when stores is null.
        List<HomeStore> list = this.stores;
        Intrinsics.checkNotNull(list);
        return list.size();
    }
    /**
     * Keeps the given context and list without copying either.
     */
    public RestaurantAdapter(Context context, List<HomeStore> stores) {
        super();
        this.context = context;
        this.stores = stores;
    }


}
