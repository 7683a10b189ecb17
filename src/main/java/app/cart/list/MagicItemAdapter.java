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

/**
 * Adapter for editable item rows. Name and details are saved when their fields lose focus, the
 * amount changes through plus and minus, and a tap on the image area goes to MagicOrder's picker.
 */
public final  class MagicItemAdapter extends RecyclerView.Adapter {
    public List<MagicItemModel> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MagicItemViewHolder holder1 = (MagicItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");

        // Every listener is replaced on every bind, so each one holds the position from this bind.
        holder1.removeButton.setOnClickListener(
                new ItemRemoveListener(this, position));

        // getItem_img only decides whether an image is loaded; the image comes from getItem_file.
        // Without getItem_img, setImageURI is not called for this row.
        if(items.get(position).getItem_img() != null){

            Log.e("fg", String.valueOf(items.get(position).getItem_img()));
         holder1.logoImage.setImageURI(Uri.fromFile(items.get(position).getItem_file()));
        } else {
            holder1.logoImage.setImageResource(android.R.drawable.ic_menu_camera);
        }

        // Name and details are written to their fields; a null one empties its field.
        if(items.get(position).getItem_name()!= null){

            holder1.nameEdit.setText(String.valueOf(items.get(position).getItem_name()));}
        else holder1.nameEdit.setText("");


        if(items.get(position).getItem_details()!= null){

            holder1.detailsEdit.setText(String.valueOf(items.get(position).getItem_details()));}
        else holder1.detailsEdit.setText("");

        // A null amount is saved in the model as "1", and the amount text shows it.
        if(items.get(position).getItem_amount()!= null){

            holder1.amountText.setText(String.valueOf(items.get(position).getItem_amount()));
        }else {

            items.get(position).setItem_amount("1");
            holder1.amountText.setText("1");
        }

        holder1.imageContainer.setOnClickListener(
                new ImageClickListener(position));


        holder1.nameEdit.setOnFocusChangeListener(
                new ItemNameFocusListener(this, position, holder1));


        holder1.detailsEdit.setOnFocusChangeListener(
                new ItemDetailsFocusListener(this, position, holder1));

        holder1.addButton.setOnClickListener(
                new ItemIncrementListener(holder1,this,position));

        holder1.minButton.setOnClickListener(
                new ItemDecrementListener(holder1,this,position));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int type) {
        final View view = UiHelper.inflateChecked(parent, "parent", R.layout.magicitem ,parent, false,
                "from(parent.context)\n            .inflate(R.layout.magicitem, parent, false)");
        return new MagicItemViewHolder(view);
    }


    /**
     * luxuryMenuItems must not be null. The same list object is kept, and the row listeners change
     * it in place.
     */
    public MagicItemAdapter(Context context,List<MagicItemModel> luxuryMenuItems) {
        super();
        Intrinsics.checkNotNullParameter(luxuryMenuItems, "luxuryMenuItems");
      this.items=luxuryMenuItems;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds an editable row's views. Each lookup is null-checked, so a layout missing one of these
     * ids fails here with an exception naming that id.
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
            // The add_mg view must be a RelativeLayout, or the cast throws ClassCastException.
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
