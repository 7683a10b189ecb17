/*
 * Shows a bill's line items in a RecyclerView. onCreateViewHolder builds each row, and
 * ItemViewHolder looks up its six child views once. onBindViewHolder then fills those views from
 * the item at the given position. Each optional part (image, variation line, notes) is set or
 * hidden on every bind, because rows are recycled and would otherwise keep another item's content.
 */
package app.cart.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.UiHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.BillModel;
import com.prirara.wafierplus.network.models.GetCartModel;

import java.util.List;

public final class BillItemAdapter extends RecyclerView.Adapter<BillItemAdapter.ItemViewHolder> {
    /**
     * Read only at bind time, for the currency label. The constructor accepts null, but binding
     * throws while it is null.
     */
    public Context context;
    public List<BillModel.Item> items;

    @Override
    public void onBindViewHolder(BillItemAdapter.ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BillModel.Item item = items.get(position);
        holder.nameText.setText(item.getItemName());
        holder.amountText.setText(String.valueOf(item.getItemQuantity()));
        // The cost must be non-null. The text is the Double's default form, a space, then the
        // R.string.SAR text; for example, 12.5 becomes "12.5 " followed by that label.
        Double itemCost = item.getItemCost();
        Intrinsics.checkNotNull(itemCost);
        Intrinsics.checkNotNull(context);
        holder.priceText.setText(itemCost + " " + context.getResources().getString(R.string.SAR));
        // An empty image string takes the else branch. Otherwise Picasso loads the URL and shows
        // the logo both while loading and if the load fails.
        if (!Intrinsics.areEqual(item.getItem_image(), "")) {
            RequestCreator request = Picasso.get().load(item.getItem_image());
            request.placeholder(R.drawable.logo);
            request.error(R.drawable.logo);
            request.into(holder.logoImage, null);
        } else {
            // Cancelling first stops a load started for this recycled row's previous item from
            // replacing the logo later.
            Picasso.get().cancelRequest(holder.logoImage);
            holder.logoImage.setImageResource(R.drawable.logo);
        }
        if (!item.getVariations().isEmpty()) {
            List<GetCartModel.Variation> list = item.getVariations();
            Intrinsics.checkNotNull(list);
            // Joins the names of every option across all variations, each followed by " - ". For
            // example, Large and Cheese give "Large - Cheese - " before the trim below.
            String variationNames = "";
            for (GetCartModel.Variation variation : list) {
                List<GetCartModel.Option> options = variation.getOptions();
                Intrinsics.checkNotNull(options);
                for (GetCartModel.Option option : options) {
                    String name = option.getName();
                    variationNames += name + " - ";
                }
            }
            // Drops the last two characters of the final separator. When variations exist but hold
            // no options, Math.max keeps the end index at zero, so the text stays empty instead of
            // throwing.
            variationNames = variationNames.substring(0, Math.max(0, variationNames.length() - 2));
            holder.variationText.setText(variationNames);
            holder.variationText.setVisibility(View.VISIBLE);
        } else {
            holder.variationText.setVisibility(View.GONE);
        }
        // Notes appear only for a non-empty description. Both branches set visibility, because the
        // holder may come from a row that showed notes.
        if (!Intrinsics.areEqual(item.getDescription(), "")) {
            holder.notesText.setText(item.getDescription());
            holder.notesText.setVisibility(View.VISIBLE);
        } else {
            holder.notesText.setVisibility(View.GONE);
        }
    }

    @Override
    public BillItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the row from R.layout.rv_purchase_list_item through UiHelper, passing parent and
        // false, so the RecyclerView attaches the view itself.
        View view = UiHelper.inflateChecked(parent, "parent", R.layout.rv_purchase_list_item, parent, false,
                "from(parent.context)\n            .inflate(R.layout.rv_purchase_list_item, parent, false)");
        return new ItemViewHolder(view);
    }

    public BillItemAdapter(Context context, List<BillModel.Item> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.items = items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView logoImage;
        public TextView priceText;
        public TextView notesText;
        public TextView amountText;
        public TextView variationText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Each lookup must find its id in the row layout; a missing view makes the check throw
            // before the cast.
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View nameView = itemView.findViewById(R.id.txt_product_name);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.txt_product_name)");
            nameText = (TextView) nameView;
            View logoView = itemView.findViewById(R.id.img_product_logo);
            Intrinsics.checkNotNullExpressionValue(logoView, "itemView.findViewById(R.id.img_product_logo)");
            logoImage = (ImageView) logoView;
            View priceView = itemView.findViewById(R.id.txt_product_price);
            Intrinsics.checkNotNullExpressionValue(priceView, "itemView.findViewById(R.id.txt_product_price)");
            priceText = (TextView) priceView;
            View amountView = itemView.findViewById(R.id.t_amount);
            Intrinsics.checkNotNullExpressionValue(amountView, "itemView.findViewById(R.id.t_amount)");
            amountText = (TextView) amountView;
            View notesView = itemView.findViewById(R.id.txt_notes);
            Intrinsics.checkNotNullExpressionValue(notesView, "itemView.findViewById(R.id.txt_notes)");
            notesText = (TextView) notesView;
            View variationView = itemView.findViewById(R.id.txt_var_name);
            Intrinsics.checkNotNullExpressionValue(variationView, "itemView.findViewById(R.id.txt_var_name)");
            variationText = (TextView) variationView;


        }
    }
}
