/*
 * Fills the signed-in user's menu list from MagicItemModel entries. Each row shows the item name
 * and a local drawable icon loaded through Picasso. Each bound row gets a UserMenuClickListener
 * with its position and this adapter. The listener picks its action by that position, so the order
 * of the list decides what each row does.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.MagicItemModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserMenuAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by adapter position in onBindViewHolder; its size is the row count.
     */
    public List<MagicItemModel> items;
    /**
     * Used by UserMenuClickListener to start screens and, on logout, cast to an Activity to finish
     * it.
     */
    public Context context;

    public UserMenuAdapter(Context context, List<MagicItemModel> list) {
        super();
        // A null list fails at once, under the parameter name luxuryMenuItems, rather than later
        // in getItemCount.
        Intrinsics.checkNotNullParameter(list, "luxuryMenuItems");
        this.context = context;
        items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, since RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n            .inflate(R.layout.more_item, parent, false)");
        return new UserMenuViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int n2) {
        Intrinsics.checkNotNullParameter(viewholder, "holder");
        final UserMenuViewHolder moreItemViewHolder = (UserMenuViewHolder) viewholder;
        moreItemViewHolder.nameText.setText(items.get(n2).getItem_name());
        Picasso imageLoader = Picasso.get();
        Integer drawableImage = items.get(n2).getDrawble_img();
        // A model without a drawable id throws here, so every item needs an icon.
        Intrinsics.checkNotNull(drawableImage);
        RequestCreator request = imageLoader.load(drawableImage);
        // The logo fills the icon both while loading and when the resource fails.
        request.placeholder(R.drawable.logo);
        request.error(R.drawable.logo);
        request.into(moreItemViewHolder.iconView, null);
        // The position captured here is the one the listener acts on; rebinding a recycled row
        // replaces the listener.
        moreItemViewHolder.itemView.setOnClickListener(new UserMenuClickListener(n2,this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

     /**
      * Looks up both child views once, so binding does no findViewById calls.
      */
     public static final class UserMenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;

        public UserMenuViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View txtName = itemView.findViewById(R.id.txt_name);
            Intrinsics.checkNotNullExpressionValue(txtName, "itemView.findViewById(R.id.txt_name)");
            nameText = (TextView) txtName;
            View imgIcon = itemView.findViewById(R.id.img_icon);
            Intrinsics.checkNotNullExpressionValue(imgIcon, "itemView.findViewById(R.id.img_icon)");
            iconView = (ImageView) imgIcon;
        }
    }
}
