/*
 * Shows a list of MagicItemModel entries as editable rows for name, details, amount and image.
 * onBindViewHolder fills each MagicItemViewHolder from the model. It attaches listeners that write
 * changes straight back into the same list: name and details on focus loss, amount on plus and
 * minus taps, and removal on the delete button. Image choice goes through
 * MagicOrder.imagePickListener. Every listener keeps the position from the bind that created it.
 * Those that change the amount or the list call notifyDataSetChanged, so rows are rebound with
 * current positions.
 */
package app.cart.list;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.MagicItemModel;

import app.ui.helpers.UiHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final  class MagicItemAdapter extends RecyclerView.Adapter {
    public List<MagicItemModel> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only returns MagicItemViewHolder.
        final MagicItemViewHolder holder = (MagicItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        // After a removal, the refresh rebinds rows so the later items receive listeners with
        // their new indices.
        holder.removeButton.setOnClickListener(
                new ItemRemoveListener(this, position));

        if(items.get(position).getItem_img() != null){

            Log.e("fg", String.valueOf(items.get(position).getItem_img()));
         // When an image value is present the picture is loaded from getItem_file. Otherwise a
         // camera icon is shown, which also replaces any image left on a recycled holder.
         holder.logoImage.setImageURI(Uri.fromFile(items.get(position).getItem_file()));
        } else {
            holder.logoImage.setImageResource(android.R.drawable.ic_menu_camera);
        }

        // Name and details are written to their fields; a null one empties its field.
        if(items.get(position).getItem_name()!= null){

            holder.nameEdit.setText(String.valueOf(items.get(position).getItem_name()));}
        else holder.nameEdit.setText("");


        if(items.get(position).getItem_details()!= null){

            holder.detailsEdit.setText(String.valueOf(items.get(position).getItem_details()));}
        else holder.detailsEdit.setText("");

        // A null amount is saved in the model as "1", and the amount text shows it.
        if(items.get(position).getItem_amount()!= null){

            holder.amountText.setText(String.valueOf(items.get(position).getItem_amount()));
        }else {

            // Writing "1" into the model, not only the text, means later readers of the list see
            // the same starting amount as the row.
            items.get(position).setItem_amount("1");
            holder.amountText.setText("1");
        }

        // The image area reports this position to MagicOrder.imagePickListener, which must be set
        // before the tap.
        holder.imageContainer.setOnClickListener(
                new ImageClickListener(position));


        // Name and details are saved by focus listeners, so the model lags the field until focus
        // leaves it.
        holder.nameEdit.setOnFocusChangeListener(
                new ItemNameFocusListener(this, position, holder));


        holder.detailsEdit.setOnFocusChangeListener(
                new ItemDetailsFocusListener(this, position, holder));

        // The amount buttons parse amountText, which the block above always fills, so they never
        // see it empty from a null amount.
        holder.addButton.setOnClickListener(
                new ItemIncrementListener(holder,this,position));

        holder.minButton.setOnClickListener(
                new ItemDecrementListener(holder,this,position));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int type) {
        // Every row uses the magicitem layout; the type argument is not consulted.
        final View view = UiHelper.inflateChecked(parent, "parent", R.layout.magicitem ,parent, false,
                "from(parent.context)\n            .inflate(R.layout.magicitem, parent, false)");
        return new MagicItemViewHolder(view);
    }


    /**
     * items must not be null. The same list object is kept, and the row listeners change
     * it in place.
     */
    public MagicItemAdapter(Context context,List<MagicItemModel> items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
      this.items=items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Looks up the row's child views by id once. Each lookup is checked, so a layout lacking one
     * of these ids fails when the row is created.
     */
    public static final class MagicItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout imageContainer;
        public EditText nameEdit;
        public EditText detailsEdit;

        public ImageView logoImage;

        public ImageView removeButton;

        public ImageView addButton;
        public ImageView minButton;
        public TextView amountText;

        public MagicItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.et_item_name);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.et_item_name)");
            this.nameEdit = (EditText)view;

            view = itemView.findViewById(R.id.et_item_details);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.et_item_details)");
            this.detailsEdit = (EditText)view;

            view = itemView.findViewById(R.id.add_img);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.add_img)");
            this.logoImage = (ImageView)view;

            view = itemView.findViewById(R.id.img_delete);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.img_delete)");
            this.removeButton = (ImageView)view;

            view = itemView.findViewById(R.id.add_mg);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.add_mg)");
            // The image container is the tap target for choosing an image, separate from
            // logoImage, which displays it.
            this.imageContainer = (RelativeLayout)view;

            view = itemView.findViewById(R.id.t_amount);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.t_amount)");
            this.amountText = (TextView)view;

            view = itemView.findViewById(R.id.btn_add);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.btn_add)");
            this.addButton = (ImageView)view;
            view = itemView.findViewById(R.id.btn_min);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.btn_min)");
            this.minButton = (ImageView)view;
        }
    }
}
