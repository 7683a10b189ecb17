/*
 * Renders store cards from the offer_full_item layout: name, rating, distance in km, description,
 * open or closed state, logo, cover image and delivery details. Delivery time, cost, minimum order
 * and the discount badge are filled only for subscribed stores. Other stores get a not-available
 * text in the three delivery fields and no badge. Each card's click goes to a
 * StoreOfferClickListener that receives the store model itself, not a position, together with this
 * adapter.
 */
package app.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.StoreModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;
import java.util.Objects;

import app.ui.helpers.UiHelper;

/**
 * Adapter class for stores recycler view
 */
public final class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<StoreModel> stores;

    public StoreAdapter(Context context, List<StoreModel> storeList) {
        super();
        this.context = context;
        stores = storeList;
    }

    @Override
    public int getItemCount() {
        List<StoreModel> list = stores;
        // A null list fails here with NullPointerException, while an empty list gives zero rows.
        Objects.requireNonNull(list);
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<StoreModel> list = stores;
        Objects.requireNonNull(list);
        // The model is read once and reused for every field and for the click listener.
        StoreModel storeModel = list.get(position);
        ((StoreViewHolder)holder).nameView.setText(storeModel.getName());
        ((StoreViewHolder)holder).rateView.setText(String.valueOf(storeModel.getRate()));
        ((StoreViewHolder)holder).distanceView.setText(storeModel.getDistance() + " " + context.getString(R.string.km));
        ((StoreViewHolder)holder).descriptionView.setText(storeModel.getDescription());
        ((StoreViewHolder)holder).openView.setText(context.getResources().getString(storeModel.getOpen() ? R.string.Open : R.string.Closed));

        RequestCreator imageRequest;
        // The logo value decides both images. With a non-empty logo, the logo URL goes to logoView
        // and the cover request is built from getCover(). With an empty logo, the noimage drawable
        // fills logoView and the img drawable becomes the cover, whatever getCover() holds.
        if (!"".equals(storeModel.getLogo())) {
            imageRequest = Picasso.get().load(storeModel.getLogo());
            imageRequest.placeholder(R.drawable.logo);
            imageRequest.error(R.drawable.logo);
            imageRequest.into(((StoreViewHolder)holder).logoView, null);

            // The cover request is only built here; its placeholder, error image and target are
            // set after the if, for both branches.
            imageRequest = Picasso.get().load(storeModel.getCover());
        } else {
            // Loading the drawable through Picasso, instead of setting it directly, replaces any
            // pending URL request for this view, so a recycled card's old logo cannot arrive
            // later.
            imageRequest = Picasso.get().load(R.drawable.noimage);
            imageRequest.placeholder(R.drawable.logo);
            imageRequest.error(R.drawable.logo);
            imageRequest.into(((StoreViewHolder)holder).logoView, null);
            imageRequest = Picasso.get().load(R.drawable.img);
        }

        // Cover image
        imageRequest.placeholder(R.drawable.logo);
        // In both branches, the logo drawable serves as the cover's placeholder and fallback.
        imageRequest.error(R.drawable.logo);
        imageRequest.into(((StoreViewHolder)holder).coverView, null);

        // Both branches set the badge visibility, so a recycled card cannot keep a badge from a
        // subscribed store. Delivery time is followed by the Min string, and cost and minimum
        // order by the currency text.
        if (storeModel.getSubscribed()) {
            ((StoreViewHolder)holder).discountView.setText(storeModel.getOffer_value());
            ((StoreViewHolder)holder).discountView.setVisibility(View.VISIBLE);
            ((StoreViewHolder)holder).deliveryTimeView.setText(storeModel.getDelivery_time() + " " + context.getString(R.string.Min));
            ((StoreViewHolder)holder).deliveryCostView.setText(storeModel.getDelivery_price() + " " + context.getString(R.string.SAR));
            ((StoreViewHolder)holder).minOrderView.setText(storeModel.getMin_order_cost() + " " + context.getString(R.string.SAR));
        } else {
            ((StoreViewHolder)holder).deliveryTimeView.setText(context.getResources().getText(R.string.notavaiable));
            ((StoreViewHolder)holder).deliveryCostView.setText(context.getResources().getText(R.string.notavaiable));
            ((StoreViewHolder)holder).minOrderView.setText(context.getResources().getText(R.string.notavaiable));
            ((StoreViewHolder)holder).discountView.setVisibility(View.GONE);
        }


        ((StoreViewHolder)holder).itemView.setOnClickListener(new StoreOfferClickListener(storeModel, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(UiHelper.inflateChecked(parent, "parent", R.layout.offer_full_item, parent, false, "from(parent.context)\n            .inflate(R.layout.offer_full_item, parent, false)"));
    }

    @Override
    public long getItemId(int position) {
        // Returns the base default, RecyclerView.NO_ID, so the items carry no ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The base default is 0 for every position, so all cards share one view type and one kind
        // of holder.
        return super.getItemViewType(position);
    }

    /**
     * Holds the eleven views of one card, looked up once per holder so that binding does not
     * search the layout again.
     */
    public static final class StoreViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView discountView;
        public TextView openView;
        public TextView rateView;
        public ImageView logoView;
        public TextView descriptionView;
        public ImageView coverView;
        public TextView deliveryTimeView;
        public TextView deliveryCostView;
        public TextView minOrderView;
        public TextView distanceView;

        public StoreViewHolder(View itemView) {
            super(itemView);
            // Each lookup is cast to its widget type, so a layout whose view with that id has
            // another type throws ClassCastException here.
            View findViewById = itemView.findViewById(R.id.txt_shop_name);
            nameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.txt_shop_discount);
            discountView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.txt_shop_open);
            openView = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.txt_shop_rate);
            rateView = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.img_shop_logo);
            logoView = (ImageView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.txt_shop_discription);
            descriptionView = (TextView) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.img_cover);
            coverView = (ImageView) findViewById7;
            View findViewById8 = itemView.findViewById(R.id.txt_delivery_time);
            deliveryTimeView = (TextView) findViewById8;
            View findViewById9 = itemView.findViewById(R.id.txt_delivery_cost);
            deliveryCostView = (TextView) findViewById9;
            View findViewById10 = itemView.findViewById(R.id.txt_delivery_min);
            minOrderView = (TextView) findViewById10;
            View findViewById11 = itemView.findViewById(R.id.txt_distance);
            distanceView = (TextView) findViewById11;
        }


    }
}
