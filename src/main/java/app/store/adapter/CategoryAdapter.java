/*
 * Binds a list of subcategories to rows from the storecategory layout. The one row whose index
 * equals selectedPosition is highlighted with blue text and a visible line view. The hosting
 * context also acts as the OnCategoryListener, so the adapter can report selections back to it.
 * Each row's click goes to a CategoryClickListener built from the row position and this adapter,
 * which holds the shared selection state.
 */
package app.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.SubCategories;

import java.util.List;

import app.ui.helpers.UiHelper;

/**
 * Adapter class for categories recycler view
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<SubCategories> subCategories;
    /**
     * Each adapter keeps its own selection. It starts at 0, which highlights the first category.
     */
    public int selectedPosition = 0;
    public OnCategoryListener listener;

    public interface OnCategoryListener {
        /**
         * Receives the id of a chosen category as a string. The context given to the constructor
         * is the implementer.
         */
        void onCategorySelected(String categoryId);
    }

    public CategoryAdapter(Context context, List<SubCategories> subCategoryList) {
        super();
        this.context = context;
        subCategories = subCategoryList;
        // If the context does not implement OnCategoryListener, this cast throws
        // ClassCastException during construction, so the adapter can only be built from such a
        // host.
        listener = (OnCategoryListener) context;
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryViewHolder)holder).nameView.setText(subCategories.get(position).getName());
        // Both branches set the text color and the line visibility, because a recycled holder may
        // still show the styling of the row it held before.
        if (selectedPosition == position) {
            ((CategoryViewHolder)holder).nameView.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
            ((CategoryViewHolder)holder).lineView.setVisibility(View.VISIBLE);
        } else {
            ((CategoryViewHolder)holder).nameView.setTextColor(ContextCompat.getColor(context, R.color.black));
            ((CategoryViewHolder)holder).lineView.setVisibility(View.GONE);
        }

        ((CategoryViewHolder)holder).itemView.setOnClickListener(new CategoryClickListener(position, this));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(UiHelper.inflateChecked(parent, "parent", R.layout.storecategory, parent, false, "from(parent.context)\n            .inflate(R.layout.storecategory, parent, false)"));
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        //View showing the category name in the menu list
        public TextView nameView;
        //View showing whether the category is selected or not
        public View lineView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }
}
