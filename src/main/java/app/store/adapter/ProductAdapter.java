/*
 * Fills product rows from the productitem layout with name, description, price and image, then
 * attaches a ProductClickListener carrying the row position and this adapter. Pricing takes one of
 * two forms. A product without an offer shows only its base price, while one with an offer shows
 * the offer price plus the base price struck through. Images come from Picasso, with the logo
 * drawable as placeholder and fallback.
 */
package app.store.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.Products;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.ui.helpers.UiHelper;

/**
 * Adapter class for products recycler view
 */
public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Products> products;

    public ProductAdapter(Context context, List<Products> productList, boolean isLoad) {
        super();
        this.context = context;
        products = productList;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProductViewHolder)holder).nameView.setText(products.get(position).getName());
        ((ProductViewHolder)holder).descriptionView.setText(products.get(position).getDescription());

        // An offer price of 0 means no offer. For example, base 20 gives "20 " plus the currency
        // text and hides the old-price view. With offer 15 and base 20, the row shows 15 and a
        // struck-through 20. The strike flag is OR-ed onto the existing paint flags. The old-price
        // view is hidden again in the no-offer branch, so a recycled row never shows a stale
        // struck price.
        if (products.get(position).getOffer_price() == 0) {
            ((ProductViewHolder)holder).priceView.setText(String.valueOf(products.get(position).getBase_price()) + " " + context.getString(R.string.SAR));
            ((ProductViewHolder)holder).oldPriceView.setVisibility(android.view.View.GONE);
        } else {
            ((ProductViewHolder)holder).priceView.setText(String.valueOf(products.get(position).getOffer_price()) + " " + context.getString(R.string.SAR));
            ((ProductViewHolder)holder).oldPriceView.setText(String.valueOf(products.get(position).getBase_price()) + " " + context.getString(R.string.SAR));
            ((ProductViewHolder)holder).oldPriceView.setPaintFlags(((ProductViewHolder)holder).oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ProductViewHolder)holder).oldPriceView.setVisibility(android.view.View.VISIBLE);
        }

        // Picasso is asked for an image only when the URL is not empty. The logo drawable is shown
        // while loading, on failure and for a product without an image.
        if (!"".equals(products.get(position).getBase_image())) {
            // Each bind starts a new request for the same ImageView, and Picasso replaces any
            // earlier request for that view.
            RequestCreator img = Picasso.get().load(products.get(position).getBase_image());
            img.placeholder(R.drawable.logo);
            img.error(R.drawable.logo);
            // Passing null as the callback means success or failure is not reported back; the
            // error drawable covers failures.
            img.into(((ProductViewHolder)holder).imageView, null);
        } else {
            // Cancelling any pending request stops a load started for this view's previous row
            // from finishing later and replacing the logo.
            Picasso.get().cancelRequest(((ProductViewHolder)holder).imageView);
            ((ProductViewHolder)holder).imageView.setImageResource(R.drawable.logo);
        }
        ((ProductViewHolder)holder).itemView.setOnClickListener(new ProductClickListener(position, this));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(UiHelper.inflateChecked(parent, "parent", R.layout.productitem, parent, false, "from(parent.context)\n            .inflate(R.layout.productitem, parent, false)"));
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView descriptionView;
        public TextView priceView;
        public TextView oldPriceView;
        public ImageView imageView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txt_product_name);
            descriptionView = (TextView) itemView.findViewById(R.id.txt_product_desc);
            priceView = (TextView) itemView.findViewById(R.id.txt_product_price);
            oldPriceView = (TextView) itemView.findViewById(R.id.txt_product_before);
            imageView = (ImageView) itemView.findViewById(R.id.prodcut_img);
        }
    }
}
