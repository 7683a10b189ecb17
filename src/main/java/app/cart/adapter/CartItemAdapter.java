/*
 * Shows cart items as RecyclerView rows with image, name, option label, prices and quantity
 * controls. A showDetails flag given to the constructor switches rows to a summary form. Each bind
 * attaches three listeners that share this adapter. The plus and minus listeners read and rewrite
 * the row's quantity text, using the adapter's quantity field as scratch space. All three pass an
 * action code with the item id to ProductsFragment's cart update listener.
 */
package app.cart.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.UiHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.GetCartModel;

import java.util.List;

public final class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.CartItemViewHolder> {
    public List<GetCartModel.Item> items;
    public Context context;
    public boolean showDetails;
    /**
     * Shared by every row and by the increment and decrement listeners. Each click first reloads
     * it from the clicked row's text, so it holds the quantity of whichever row changed last, not
     * a value per item.
     */
    public int quantity;

    @Override
    public int getItemCount() {

        // The row count follows the list passed to the constructor, which is kept by reference.
        return this.items.size();
    }

    @Override
    public CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // UiHelper supplies the cart_item row view. The holder then finds its child views once, so
        // binding does not search the layout again.
        View itemView = UiHelper.inflateChecked(parent, "parent", R.layout.cart_item, parent, false, "from(parent.context)\n            .inflate(R.layout.cart_item, parent, false)");
        return new CartItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CartItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        GetCartModel.Item product = items.get(position);
        // In detail mode the quantity is folded into the name, as in "Tea * 2". The remove button
        // and the container are hidden (View.GONE).
        if (showDetails) {
            holder.nameText.setText(product.getItemName() + " * " + product.getItemQuantity());
            holder.removeButton.setVisibility(View.GONE);
            holder.container.setVisibility(View.GONE);
        } else {
            holder.nameText.setText(product.getItemName());
        }

        // Picasso loads the image in the background, and the logo drawable shows while it loads
        // and again if loading fails. The RequestCreator setters change the same request, so these
        // unchained calls still apply before into.
        RequestCreator load = Picasso.get().load(product.getItemImage());
        load.placeholder(R.drawable.logo);
        load.error(R.drawable.logo);
        load.into(holder.imageView, null);



        // This text is what the plus and minus listeners parse, so it must stay a plain integer.
        holder.quantityText.setText(String.valueOf(product.getItemQuantity()));

        // Builds one label from every option of every variation in order, each followed by " - ".
        if (!product.getVariations().isEmpty()) {
            String variationName = "";
            for (GetCartModel.Variation variation : product.getVariations()) {
                 for (GetCartModel.Option opt : variation.getOptions()) {
                    // Example: options Large and Sugar build "Large - Sugar - ", and the trim
                    // below leaves "Large - Sugar " with the final space still in it.
                    variationName = UiHelper.newBuilderWith(variationName).append(opt.getName()).append(" - ").toString();

                }

            }
            // Drops the last two characters of the trailing separator; with no option at all the
            // text stays empty.
            String trimmed = variationName.substring(0, Math.max(0, variationName.length() - 2));
            Intrinsics.checkNotNullExpressionValue(trimmed, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            holder.variantText.setText(trimmed);
        } else {
            // A row with no variations gets empty text, so a reused holder drops the label from an
            // earlier row.
            holder.variantText.setText("");
        }


        // Example: a priceAfter of 8.5 fills a builder with "8.5 " for priceText, and the before
        // price goes to the struck text. A priceAfter of exactly 0.0 puts only the before price in
        // priceText.
        Double priceAfter = product.getPriceAfter();
        // a missing or non-zero discounted price shows both prices
        if (priceAfter == null || priceAfter.doubleValue() != 0.0) {
            holder.priceBeforeText.setVisibility(View.VISIBLE);
            TextView priceText = holder.priceText;
            StringBuilder sb = new StringBuilder();
            sb.append(product.getPriceAfter());
            sb.append(' ');
            UiHelper.appendResourceToView(this.context, R.string.SAR, sb, priceText);
            TextView priceBeforeText = holder.priceBeforeText;
            // A fresh builder keeps the old price text apart from the new one.
            sb = new StringBuilder();

            sb.append(product.getPriceBefore());
            sb.append(' ');

            UiHelper.appendResourceToView(this.context, R.string.SAR, sb, priceBeforeText);
            // strike through the old price
            priceBeforeText.setPaintFlags(priceBeforeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            TextView priceText = holder.priceText;
            StringBuilder builder = new StringBuilder();

            builder.append(product.getPriceBefore());
            builder.append(' ');
            UiHelper.appendResourceToView(this.context, R.string.SAR, builder, priceText);
            // Hiding the before text keeps a reused row from showing a struck price it bound
            // earlier.
            holder.priceBeforeText.setVisibility(View.GONE);
        }

        // New listeners are made on each bind and capture this holder and item, so a recycled
        // holder acts on its current item.
        holder.addButton.setOnClickListener(new IncrementClickListener(this, holder, product));
        holder.minusButton.setOnClickListener(new DecrementClickListener(this, holder, product));
        holder.removeButton.setOnClickListener(new RemoveClickListener(product));

    }

    /**
     * items must be non-null. Context is kept for the SAR string lookups.
     */
    public CartItemAdapter(Context context, List<GetCartModel.Item> items, boolean showDetails) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.context=context;
        this.items = items;
        this.showDetails = showDetails;

        // Starts at 1, but the first plus or minus click overwrites it before it is read.
        this.quantity = 1;
    }


    public static final class CartItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView imageView;
        public TextView priceText;
        public TextView variantText;
        public TextView priceBeforeText;
        public ImageView addButton;
        public ImageView minusButton;
        public TextView quantityText;
        public LinearLayout container;


        public ImageView removeButton;

        public CartItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View viewById = itemView.findViewById(R.id.txt_product_name);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.txt_product_name)");
            this.nameText = (TextView)viewById;
            viewById = itemView.findViewById(R.id.img_product_logo);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.img_product_logo)");
            this.imageView = (ImageView)viewById;
            viewById = itemView.findViewById(R.id.txt_product_price);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.txt_product_price)");
            this.priceText = (TextView)viewById;
            viewById = itemView.findViewById(R.id.txt_product_before);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.txt_product_before)");
            this.priceBeforeText = (TextView)viewById;
            viewById = itemView.findViewById(R.id.btn_add);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.btn_add)");
            this.addButton = (ImageView)viewById;
            viewById = itemView.findViewById(R.id.btn_min);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.btn_min)");
            this.minusButton = (ImageView)viewById;
            viewById = itemView.findViewById(R.id.t_amount);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.t_amount)");
            this.quantityText = (TextView)viewById;
            viewById = itemView.findViewById(R.id.img_remove);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.img_remove)");
            this.removeButton = (ImageView)viewById;
            viewById = itemView.findViewById(R.id.txt_var_name);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.txt_var_name)");
            this.variantText = (TextView)viewById;
            // The view with id ghg is cast to LinearLayout, so the cast fails if the layout
            // declares another type there.
            viewById = itemView.findViewById(R.id.ghg);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.ghg)");
            this.container = (LinearLayout)viewById;
        }
    }
}
