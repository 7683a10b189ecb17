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

/**
 * Binds one driver offer per entry in drivers, showing the image, name, rating, price and a
 * confirm button.
 */
public final class OfferDriverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static OfferDriver lastDriver;
    public Context context;
    public List<OfferDriver> drivers;

    public static final class OfferDriverViewHolder extends RecyclerView.ViewHolder {
        public ImageView productLogo;
        public TextView shopName;
        public RatingBar ratingBar;
        public TextView priceText;
        public Button confirmButton;
        public OfferDriverViewHolder(View view) {
            super(view);
            this.productLogo = (ImageView) view.findViewById(R.id.img_product_logo);
            this.shopName = (TextView) view.findViewById(R.id.txt_shop_name);
            this.ratingBar = (RatingBar) view.findViewById(R.id.rating);
            this.priceText = (TextView) view.findViewById(R.id.txt_price);
            this.confirmButton = (Button) view.findViewById(R.id.btn_confrim);
            Button otherButton = (Button) view.findViewById(R.id.btn_Other);
        }
    }

    /**
     * Keeps the given list without copying it.
     */
    public OfferDriverAdapter(Context context, List<OfferDriver> list) {
        this.context = context;
        this.drivers = list;
    }

    @Override
    public int getItemCount() {
        return this.drivers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offer_itemorder, viewGroup, false);
        return new OfferDriverViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        OfferDriverViewHolder offerDriverViewHolder = (OfferDriverViewHolder) holder;
        OfferDriver offerDriver = this.drivers.get(i);
        // No image request is made when getDriverImage() is the empty string.
        if (!offerDriver.getDriverImage().equals("")) {
            Picasso picasso = Picasso.get();
            String driverImage = offerDriver.getDriverImage();
            RequestCreator request = picasso.load(driverImage);
            request.placeholder(R.drawable.avatar);
            request.error(R.drawable.avatar);
            request.into(offerDriverViewHolder.productLogo, null);
        } else {
            Picasso.get().cancelRequest(offerDriverViewHolder.productLogo);
            offerDriverViewHolder.productLogo.setImageResource(R.drawable.avatar);
        }
        offerDriverViewHolder.shopName.setText(offerDriver.getDriverName());
        RatingBar ratingBar = offerDriverViewHolder.ratingBar;
        Double driverRate = offerDriver.getDriverRate();
        // The rating is narrowed from double to float for RatingBar.
        ratingBar.setRating((float) driverRate.doubleValue());
        TextView priceText = offerDriverViewHolder.priceText;
        StringBuilder sb = new StringBuilder();
        // The offer cost, a space and the R.string.SAR text, e.g. 15.0 gives "15.0 " followed by
        // that text.
        sb.append((Object) offerDriver.getOfferCost());
        sb.append(' ');
        sb.append(this.context.getResources().getString(R.string.SAR));
        priceText.setText(sb.toString());
        // The listener gets this adapter and the bind-time position i, not the OfferDriver object.
        offerDriverViewHolder.confirmButton.setOnClickListener(new AcceptOfferClickListener(this, i));

    }
}
