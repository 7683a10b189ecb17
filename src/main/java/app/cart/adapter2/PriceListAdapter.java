/*
 * Shows the items of a price list with each item's name, quantity and cost, and a deleted overlay
 * when the item isn't marked available. RecyclerView inflates rv_product_list_item through
 * onCreateViewHolder and fills a possibly reused holder in onBindViewHolder from items at the
 * given position. A tap on the item image goes to a listener built with a box holding the bound
 * item, this adapter and the position. The list passed in is kept as is, so the adapter reads its
 * current contents on each bind.
 */
package app.cart.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.PriceListModel;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class PriceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PriceListModel.Item> items;

    public static final class PriceListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView quantityText;
        public TextView costText;
        public View deletedView;
        public ImageView itemImage;

        public PriceListViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.tvNameDueView);
            this.quantityText = (TextView) view.findViewById(R.id.tvQuantity);
            this.costText = (TextView) view.findViewById(R.id.eTPrices);
            this.deletedView = view.findViewById(R.id.deletedView);
            this.itemImage = (ImageView) view.findViewById(R.id.view);
        }
    }

    public PriceListAdapter(Context context, List<PriceListModel.Item> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_product_list_item, parent, false);
        return new PriceListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PriceListViewHolder priceHolder = (PriceListViewHolder) holder;
        // Holds the bound item for the click listener.
        Ref.ObjectRef itemRef = new Ref.ObjectRef();
        itemRef.element = this.items.get(position);
        priceHolder.nameText.setText(((PriceListModel.Item) itemRef.element).getItem_name());
        priceHolder.quantityText.setText(String.valueOf(((PriceListModel.Item) itemRef.element).getQuantity()));
        Double cost = ((PriceListModel.Item) itemRef.element).getCost();
        // A missing cost or one of exactly 0.0 leaves the cost text empty. Any other value is shown
        // with String.valueOf, e.g. 12.5 shows as "12.5".
        if (cost != null && cost.doubleValue() != 0.0d) {
            TextView costText = priceHolder.costText;
            Double cost2 = ((PriceListModel.Item) itemRef.element).getCost();
            costText.setText(String.valueOf(cost2.doubleValue()));
        } else {
            // The text is cleared, not left alone, because a reused holder may still show the cost
            // of an earlier item.
            priceHolder.costText.setText("");
        }
        Integer available = ((PriceListModel.Item) itemRef.element).getAvailable();
        // Only a value of exactly 1 hides the overlay: null, 0 or 2 all leave it shown.
        if (available == null || available.intValue() != 1) {
            priceHolder.deletedView.setVisibility(View.VISIBLE);
        } else {
            priceHolder.deletedView.setVisibility(View.GONE);
        }
        // The image click listener receives the same holder, this adapter and its position.
        priceHolder.itemImage.setOnClickListener(new ToggleAvailabilityClickListener(itemRef, this, position));

    }
}
