/*
 * Fills the guest menu list from MagicItemModel entries, one more_item row each with a name and a
 * local drawable icon. Each bound row gets a GuestMenuClickListener holding its position and this
 * adapter. The listener reads the adapter's context to start screens.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.MagicItemModel;

import app.ui.helpers.UiHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GuestMenuAdapter extends RecyclerView.Adapter {
    /**
     * Read by GuestMenuClickListener to start activities; it must be non-null when a row is
     * clicked.
     */
    public Context context;
    /**
     * Row positions index this list directly, and the click listener picks its action from the
     * same position.
     */
    public List<MagicItemModel> items;
    public static final class GuestMenuViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public GuestMenuViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.txt_name);
            this.nameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.img_icon);
            this.iconView = (ImageView) findViewById2;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row view comes from UiHelper.inflateChecked with the more_item layout and this
        // parent.
        View view = UiHelper.inflateChecked(parent, "parent", R.layout.more_item, parent, false, "from(parent.context)\n            .inflate(R.layout.more_item, parent, false)");
        return new GuestMenuViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        GuestMenuViewHolder holder = (GuestMenuViewHolder) holder1;
        holder.nameView.setText(items.get(position).getItem_name());

        Picasso loader = Picasso.get();
        Integer drawble_img = items.get(position).getDrawble_img();
        // A row whose model has no drawable id throws here instead of binding a blank icon.
        Intrinsics.checkNotNull(drawble_img);
        RequestCreator request = loader.load(drawble_img);
        // The logo is shown while loading and also if the resource cannot be loaded.
        request.placeholder(R.drawable.logo);
        request.error(R.drawable.logo);
        request.into(holder.iconView, null);
        // A new listener is set on each bind, so a recycled row acts on its current position.
        holder.itemView.setOnClickListener(new GuestMenuClickListener(position, this));
    }
    @Override
    public int getItemCount() {

        return items.size();
    }
    public GuestMenuAdapter(Context context, List<MagicItemModel> luxuryMenuItems) {

        super();
        this.context = context;
        this.items = luxuryMenuItems;
    }
}
