/*
 * Binds a list of BestOffers records to RecyclerView cards, inflating either the full or the
 * compact offer layout depending on a flag fixed at construction. onCreateViewHolder builds a
 * holder that caches every text and image view by id. onBindViewHolder fills that holder for one
 * position: name, rate, discount, description, delivery figures with unit strings, distance, open
 * state, and finally logo and cover images loaded through Picasso. The shared context and offers
 * list must be non-null by the time the RecyclerView binds or counts rows.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.BestOffers;

import app.ui.helpers.UiHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BestOffersAdapter extends RecyclerView.Adapter {
    /**
     * Source of the unit and open-state strings; the binds that read resources directly from it
     * check it non-null each time.
     */
    public Context context;
    /**
     * Read on every bind and every count, so it must hold a non-null list before the RecyclerView
     * lays out; the bound position indexes straight into it.
     */
    public List<BestOffers> offers;
    /**
     * Read in onCreateViewHolder, so every holder this adapter creates uses the same layout.
     */
    public boolean fullLayout;

    /**
     * Holds the views of one card, looked up once when the card is inflated so binds avoid
     * repeated id searches. Both offer layouts must contain all eleven ids with matching widget
     * types, otherwise a field is left null or the cast throws.
     */
    public static final class BestOffersViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView discountView;
        public TextView openView;
        public TextView rateView;
        public ImageView logoView;
        public TextView descriptionView;
        public ImageView coverView;
        public TextView deliveryTimeView;
        public TextView deliveryCostView;
        public TextView deliveryMinView;
        public TextView distanceView;
        public BestOffersViewHolder(View itemView) {
            super(itemView);
            View txtShopName = itemView.findViewById(R.id.txt_shop_name);
            this.nameView = (TextView) txtShopName;
            View txtShopDiscount = itemView.findViewById(R.id.txt_shop_discount);
            this.discountView = (TextView) txtShopDiscount;
            View txtShopOpen = itemView.findViewById(R.id.txt_shop_open);
            this.openView = (TextView) txtShopOpen;
            View txtShopRate = itemView.findViewById(R.id.txt_shop_rate);
            this.rateView = (TextView) txtShopRate;
            View imgShopLogo = itemView.findViewById(R.id.img_shop_logo);
            this.logoView = (ImageView) imgShopLogo;
            View txtShopDiscription = itemView.findViewById(R.id.txt_shop_discription);
            this.descriptionView = (TextView) txtShopDiscription;
            View imgCover = itemView.findViewById(R.id.img_cover);
            this.coverView = (ImageView) imgCover;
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
     * Inflates with attachToRoot false because RecyclerView attaches item views itself; the parent
     * is still passed so the item's layout params resolve against it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Full-width or compact card layout
        View view = (this.fullLayout ? LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_full_item, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item, parent, false));
        return new BestOffersViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // The cast holds because onCreateViewHolder here only ever creates BestOffersViewHolder.
        BestOffersViewHolder holder = (BestOffersViewHolder) viewHolder;
        List<BestOffers> list = this.offers;
        Intrinsics.checkNotNull(list);
        final BestOffers bestOffers = list.get(position);
        holder.nameView.setText(bestOffers.getName());
        // String.valueOf turns the rate into text, so setText never receives a number it would
        // read as a string resource id.
        holder.rateView.setText(String.valueOf(bestOffers.getRate()));
        holder.discountView.setText(bestOffers.getValue());
        holder.descriptionView.setText(bestOffers.getDescription());
        TextView deliveryTimeView = holder.deliveryTimeView;
        // Each delivery figure starts as the raw value plus a space and is handed to
        // UiHelper.appendResourceToView with a unit resource and the target view; for example, a
        // delivery time of 30 starts the builder as "30 " paired with the Min resource.
        StringBuilder deliveryTimeText = new StringBuilder().append((Object) bestOffers.getDelivery_time()).append(' ');
        UiHelper.appendResourceToView(this.context, R.string.Min, deliveryTimeText, deliveryTimeView);
        TextView deliveryCostView = holder.deliveryCostView;
        StringBuilder deliveryCostText = new StringBuilder().append(bestOffers.getDelivery_price()).append(' ');
        UiHelper.appendResourceToView(this.context, R.string.SAR, deliveryCostText, deliveryCostView);
        TextView deliveryMinView = holder.deliveryMinView;
        // The minimum order uses the same SAR unit resource as the delivery cost.
        StringBuilder deliveryMinText = new StringBuilder().append(bestOffers.getMin_order_cost()).append(' ');
        UiHelper.appendResourceToView(this.context, R.string.SAR, deliveryMinText, deliveryMinView);
        TextView textView = holder.distanceView;
        double distance = bestOffers.getDistance();
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        // Double concatenation keeps Java's default formatting: 2.5 becomes "2.5 " followed by the
        // km string, and a whole 3 shows as 3.0.
        textView.setText(distance + " " + context.getResources().getString(R.string.km));
        // Compared through areEqual against true, so only a value equal to true shows Open and any
        // other value shows Closed.
        if (Intrinsics.areEqual(bestOffers.getOpen(), true)) {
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
        // The logo and the cover are requested independently; each shows the bundled logo drawable
        // while loading and again if its own load fails.
        Picasso loader = Picasso.get();
        RequestCreator request = loader.load(bestOffers.getLogo());
        request.placeholder(R.drawable.logo);
        request.error(R.drawable.logo);
        request.into(holder.logoView, null);
        Picasso coverLoader = Picasso.get();
        RequestCreator coverRequest = coverLoader.load(bestOffers.getCover());
        coverRequest.placeholder(R.drawable.logo);
        coverRequest.error(R.drawable.logo);
        coverRequest.into(holder.coverView, null);

        // A new listener is attached on every bind, replacing any listener left from a recycled
        // row, and it carries the bound record itself rather than its position.
        holder.itemView.setOnClickListener(new BestOfferClickListener(this, bestOffers));
    }
    @Override
    public int getItemCount() {

        // Throws a NullPointerException instead of reporting zero rows when no list was supplied.
        List<BestOffers> list = this.offers;
        Intrinsics.checkNotNull(list);
        return list.size();
    }
    /**
     * Stores the references as given and makes no copy of the list, so later changes to it appear
     * at the next bind.
     */
    public BestOffersAdapter(Context context, List<BestOffers> offers, boolean fullLayout) {
        super();
        this.context = context;
        this.offers = offers;
        this.fullLayout = fullLayout;
    }

}
