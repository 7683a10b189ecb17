/*
 * Shows a list of driver offers, one row each with the driver's photo, name, rating, offer price
 * and a confirm button. RecyclerView asks getItemCount for the row count, onCreateViewHolder
 * inflates the offer_itemorder layout and looks up its views once into an OfferDriverViewHolder,
 * and onBindViewHolder fills a possibly reused holder from drivers at the given position. The
 * constructor keeps the caller's list itself, so every bind reads its current contents.
 */
package app.cart.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.OfferDriver;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class OfferDriverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static OfferDriver lastDriver;
    public Context context;
    public List<OfferDriver> drivers;

    /**
     * Caches the row's child views so each bind skips the findViewById lookups.
     */
    public static final class OfferDriverViewHolder extends RecyclerView.ViewHolder {
        public ImageView driverPhoto;
        public TextView driverName;
        public RatingBar ratingBar;
        public TextView priceText;
        public Button confirmButton;
        public OfferDriverViewHolder(View view) {
            super(view);
            this.driverPhoto = (ImageView) view.findViewById(R.id.img_product_logo);
            this.driverName = (TextView) view.findViewById(R.id.txt_shop_name);
            this.ratingBar = (RatingBar) view.findViewById(R.id.rating);
            this.priceText = (TextView) view.findViewById(R.id.txt_price);
            this.confirmButton = (Button) view.findViewById(R.id.btn_confrim);
        }
    }

    public OfferDriverAdapter(Context context, List<OfferDriver> list) {
        this.context = context;
        this.drivers = list;
    }

    @Override
    public int getItemCount() {
        return this.drivers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_itemorder, parent, false);
        return new OfferDriverViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferDriverViewHolder driverHolder = (OfferDriverViewHolder) holder;
        OfferDriver offerDriver = this.drivers.get(position);
        // getDriverImage must be non-null here, since equals is called on it; an empty string
        // skips the network load.
        if (!offerDriver.getDriverImage().equals("")) {
            Picasso picasso = Picasso.get();
            String driverImage = offerDriver.getDriverImage();
            RequestCreator request = picasso.load(driverImage);
            // The avatar shows while the image loads and also replaces it if the load fails.
            request.placeholder(R.drawable.avatar);
            request.error(R.drawable.avatar);
            request.into(driverHolder.driverPhoto, null);
        } else {
            // The holder may be reused, so a load started by an earlier bind is cancelled first;
            // otherwise it could finish later and overwrite the avatar set below.
            Picasso.get().cancelRequest(driverHolder.driverPhoto);
            driverHolder.driverPhoto.setImageResource(R.drawable.avatar);
        }
        driverHolder.driverName.setText(offerDriver.getDriverName());
        RatingBar ratingBar = driverHolder.ratingBar;
        Double driverRate = offerDriver.getDriverRate();
        // getDriverRate is unboxed here, so it must be non-null; a rate of 4.5 fills four and a
        // half stars.
        ratingBar.setRating((float) driverRate.doubleValue());
        TextView priceText = driverHolder.priceText;
        StringBuilder sb = new StringBuilder();
        // The cost goes through append(Object), so it is printed with String.valueOf, then a space
        // and the R.string.SAR text.
        sb.append((Object) offerDriver.getOfferCost());
        sb.append(' ');
        sb.append(this.context.getResources().getString(R.string.SAR));
        priceText.setText(sb.toString());
        // The listener gets this adapter and the bind-time row position, not the OfferDriver object.
        driverHolder.confirmButton.setOnClickListener(new AcceptOfferClickListener(this, position));

    }
}
