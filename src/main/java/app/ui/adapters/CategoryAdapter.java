/*
 * Shows a RecyclerView list of Category items, one row per category with its name, a
 * Picasso-loaded image and an arrow. The selection lives in static fields shared by every adapter
 * instance. Binding the row whose index equals selectedPosition paints it white and records its
 * Category in selectedCategory. CategoryClickListener changes selectedPosition, asks for a full
 * rebind and starts the store screen. The context and categories fields must be assigned before
 * the list is laid out, because binding and counting pass them through null checks that throw.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.Category;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Category> categories;
    /**
     * Starts at 0, so until a click the first row is drawn as selected; being static, a value set
     * from one list carries over to any other instance.
     */
    public static int selectedPosition = 0;
    /**
     * Written only during binding, so it holds the selected row's category once that row has been
     * bound, not as soon as the position changes.
     */
    public static Category selectedCategory;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView arrowView;
        public TextView nameText;
        public ImageView imageView;
        // The name's colours as the layout gives them, for the rows that are not selected.
        public ColorStateList nameColors;

        public CategoryViewHolder(View itemView) {
            super(itemView);
           Intrinsics.checkNotNullParameter(itemView, "itemView");
            View txtName = itemView.findViewById(R.id.txt_name);
            Intrinsics.checkNotNullExpressionValue(txtName, "itemView.findViewById(R.id.txt_name)");
            nameText = (TextView) txtName;
            // Captured once when the holder is created, before any white is applied, so a holder
            // later reused for an unselected row can be restored to these colours.
            nameColors = nameText.getTextColors();
            View profileImage = itemView.findViewById(R.id.profile_image);
            Intrinsics.checkNotNullExpressionValue(profileImage, "itemView.findViewById(R.id.profile_image)");
            imageView = (ImageView) profileImage;
            View imgArrow = itemView.findViewById(R.id.img_arrow);
            Intrinsics.checkNotNullExpressionValue(imgArrow, "itemView.findViewById(R.id.img_arrow)");
            arrowView = (ImageView) imgArrow;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with the parent for its layout parameters but not attached, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categoryitem, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n            .inflate(R.layout.categoryitem, parent, false)");
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        TextView textView = categoryViewHolder.nameText;
        List<Category> list = categories;
        Intrinsics.checkNotNull(list);
        textView.setText(((Category) list.get(position)).getName());
        // the selected category is highlighted in white
        if (selectedPosition == position) {
            List<Category> list2 = categories;
            Intrinsics.checkNotNull(list2);
            // Recording the Category here makes selectedCategory follow whichever list most
            // recently bound its selected index.
            selectedCategory = list2.get(position);
            ImageView imageView = categoryViewHolder.arrowView;
            Context context = this.context;
            Intrinsics.checkNotNull(context);
            imageView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            TextView textView2 = categoryViewHolder.nameText;
            Context context2 = this.context;
            Intrinsics.checkNotNull(context2);
            textView2.setTextColor(ContextCompat.getColor(context2, R.color.white));
        } else {
            // A recycled row may have been the selected one.
            categoryViewHolder.arrowView.setBackgroundTintList(null);
            categoryViewHolder.nameText.setTextColor(categoryViewHolder.nameColors);
        }
        // Any exception while building the Picasso request is caught and dropped, so the click
        // listener below is still attached to this row.
        try {
            Picasso imageLoader = Picasso.get();
            List<Category> list3 = categories;
            Intrinsics.checkNotNull(list3);
            RequestCreator request = imageLoader.load(list3.get(position).getImage());
            request.placeholder(R.drawable.logo);
            request.error(R.drawable.logo);
            request.into(categoryViewHolder.imageView, null);
        } catch (Exception ignored) {
        }
        // A new listener on each bind captures this row's position, so a tap sets selectedPosition
        // to the index the row showed when it was last bound.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(position,this));
    }

    @Override
    public int getItemCount() {
        List<Category> list = categories;
        Intrinsics.checkNotNull(list);
        return list.size();
    }
}
