/*
 * RecyclerView adapter for a list of ActivityModel rows. onCreateViewHolder inflates item_activity
 * into an ActivityViewHolder. onBindViewHolder then fills that holder for one position with the
 * title, description, a localized income or expense label and the store logo. The adapter keeps
 * the caller's list object itself, so changes to that list need a notify call before they show.
 */
package app.ui.transfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ActivityModel;

import java.util.List;

public final class ActivityAdapter extends RecyclerView.Adapter {
    /**
     * Not checked at construction, but binding throws a NullPointerException if it is still null.
     */
    public Context context;
    public List<ActivityModel> items;

    public ActivityAdapter(Context context, List<ActivityModel> luxuryMenuItems) {
        Intrinsics.checkNotNullParameter(luxuryMenuItems, "luxuryMenuItems");
        this.context = context;
        this.items = luxuryMenuItems;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Assumes every holder was created by this adapter's onCreateViewHolder.
        ActivityViewHolder holder = (ActivityViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ActivityModel activityModel = this.items.get(position);
        // The title goes into the view with id txt_amount, which the holder stores as titleText.
        holder.titleText.setText(activityModel.getTitle());
        holder.descriptionText.setText(activityModel.getDescription());
        // Only the exact string "Income" picks the income label; any other value, including null,
        // shows the expense label.
        if (Intrinsics.areEqual(activityModel.getTransactionType(), "Income")) {
            Intrinsics.checkNotNull(this.context);
            holder.typeText.setText(this.context.getString(R.string.Income));
        } else {
            Intrinsics.checkNotNull(this.context);
            holder.typeText.setText(this.context.getString(R.string.Expence));
        }
        // Load exceptions, such as Picasso rejecting an empty path, are ignored so one bad image
        // address does not stop the row from binding.
        try {
            Picasso.get().load(activityModel.getStoreImage()).into(holder.logoImage, null);
        } catch (Exception ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n            .inflate(R.layout.item_activity, parent, false)");
        return new ActivityViewHolder(view);
    }

    /**
     * Looks up the row's views once so each bind only sets their content.
     */
    public static final class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, typeText, descriptionText;
        public ImageView logoImage;

        public ActivityViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View amountView = view.findViewById(R.id.txt_amount);
            Intrinsics.checkNotNullExpressionValue(amountView, "itemView.findViewById(R.id.txt_amount)");
            this.titleText = (TextView) amountView;
            View logoView = view.findViewById(R.id.t_logo);
            Intrinsics.checkNotNullExpressionValue(logoView, "itemView.findViewById(R.id.t_logo)");
            this.logoImage = (ImageView) logoView;
            View descView = view.findViewById(R.id.text_desc);
            Intrinsics.checkNotNullExpressionValue(descView, "itemView.findViewById(R.id.text_desc)");
            this.descriptionText = (TextView) descView;
            View typeView = view.findViewById(R.id.text_type);
            Intrinsics.checkNotNullExpressionValue(typeView, "itemView.findViewById(R.id.text_type)");
            this.typeText = (TextView) typeView;
        }
    }
}
