/*
 * Shows a list of MagicItemModel rows as cart lines. Each row gets its name, amount, image and
 * details, plus add, minus and remove controls. onCreateViewHolder builds CartItemViewHolder rows
 * and onBindViewHolder fills them. The increment and decrement listeners it attaches write amounts
 * back into the same model objects and call notifyDataSetChanged, which rebinds every row. In
 * compact mode the amount is folded into the name, and the remove button and container are hidden.
 */
package app.cart.list;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.MagicItemModel;

import app.ui.helpers.UiHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CartAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MagicItemModel> items;
    /**
     * When true, rows are bound in the compact form chosen in onBindViewHolder.
     */
    public boolean compact;
    /**
     * Scratch value shared by the increment and decrement listeners of all rows. Each click first
     * reloads it from that row's amount text, so it carries no per-row state between clicks. It
     * starts at 1.
     */
    public int quantity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only returns CartItemViewHolder.
        final  CartItemViewHolder holder = (CartItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        final MagicItemModel product = items.get(position);

        if (compact) {
            // Example: name "Tea" with amount "2" shows "Tea *  2".
            String compactName = product.getItem_name() + " *  " + product.getItem_amount();
            holder.nameText.setText(compactName);
            holder.removeButton.setVisibility(View.GONE);

            holder.container.setVisibility(View.GONE);
        } else{
            holder.nameText.setText(product.getItem_name());

}

            // Set in both modes, so the increment and decrement listeners always find the current
            // amount here to parse.
            holder.amountText.setText(String.valueOf(product.getItem_amount()));

        // getItem_img only decides whether an image is loaded, else the row shows none. The image
        // itself comes from getItem_file.
        if(items.get(position).getItem_img() != null){

            Log.e("fg", String.valueOf(items.get(position).getItem_img()));
            holder.logoImage.setImageURI(Uri.fromFile(items.get(position).getItem_file()));
        } else {
            // Holders are reused, so clearing the drawable keeps a recycled row from showing the
            // previous item's image.
            holder.logoImage.setImageDrawable(null);
        }

        // Details are shown in the price field. With none, the field is hidden so no recycled
        // value remains.
        if(items.get(position).getItem_details()!= null){

            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText(product.getItem_details());}
        else {

            holder.priceText.setVisibility(View.GONE);
        }

        // Always hidden; no before-price value is bound.
        holder.beforePriceText.setVisibility(View.GONE);

        // Listeners are replaced on every bind, so they act on the holder and product currently
        // shown.
        holder.addButton.setOnClickListener(
                new CartIncrementListener(this, holder, product));
        holder.minButton.setOnClickListener(
                new CartDecrementListener(this, holder, product));

        // The position is captured as of this bind.
        holder.removeButton.setOnClickListener(
                new CartRemoveListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int type) {
        // Every row uses the cart_item layout; the type argument is not consulted, so all rows
        // share one holder class.
        final View view = UiHelper.inflateChecked(parent, "parent", R.layout.cart_item, parent, false, "from(parent.context)\n            .inflate(R.layout.cart_item, parent, false)");
        return new CartItemViewHolder(view);
    }


    /**
     * items must not be null. The list object itself is stored, so changes made through
     * it elsewhere appear after notifyDataSetChanged.
     */
    public CartAdapter(Context context,List<MagicItemModel> items,boolean compact) {
        super();
        this.context = context;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;

     this.compact = compact;
        quantity = 1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Looks up the row's child views by id once, so binding does not search the view tree again.
     */
    public static final class CartItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView logoImage;

        public TextView priceText;
        public TextView beforePriceText;

        public ImageView addButton;
        public ImageView minButton;
        public TextView amountText;
        public ImageView removeButton;
        public LinearLayout container;

        public CartItemViewHolder(View itemView) {
            super(itemView);
            // Each lookup is checked, so a layout lacking any of these ids fails when the row is
            // created.
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.txt_product_name);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txt_product_name)");
            this.nameText = (TextView)view;
            view = itemView.findViewById(R.id.img_product_logo);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.img_product_logo)");
            this.logoImage = (ImageView)view;
            view = itemView.findViewById(R.id.txt_product_price);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txt_product_price)");
            this.priceText = (TextView)view;
            view = itemView.findViewById(R.id.txt_product_before);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txt_product_before)");
            this.beforePriceText = (TextView)view;
            view = itemView.findViewById(R.id.btn_add);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.btn_add)");
            this.addButton = (ImageView)view;
            view = itemView.findViewById(R.id.btn_min);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.btn_min)");
            this.minButton = (ImageView)view;
            view = itemView.findViewById(R.id.t_amount);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.t_amount)");
            this.amountText = (TextView)view;

            view = itemView.findViewById(R.id.img_remove);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.img_remove)");
            this.removeButton = (ImageView)view;


            view = itemView.findViewById(R.id.ghg);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.ghg)");
            this.container = (LinearLayout)view;
        }
    }
}
