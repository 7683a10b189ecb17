/*
 * Shows the options of one variation as selectable size tiles from the sizeitem layout, and writes
 * the choice back into the static ProductDetails state while binding. The tile at selectedPosition
 * gets the btn background and white text. Binding that tile also narrows the variation's option
 * list to the chosen option and notifies ProductDetails.variationsListener. As a result, the
 * shared variation list changes whenever the selected tile is bound, not only when it is tapped.
 */
package app.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.Options;
import com.prirara.wafierplus.ui.store.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import app.ui.helpers.UiHelper;

/**
 * Adapter class for size range recycler view
 */
public final class SizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is not set in the constructor, so it starts at Java's default of 0 and the first tile
     * is treated as selected on the first bind.
     */
    public int selectedPosition;
    public Context context;
    public List<Options> options;
    /**
     * Index into ProductDetails.variationList. It must be in range there, or binding the
     * selected row throws.
     */
    public int variationIndex;

    public SizeAdapter(Context context, List<Options> optionList, int positionIndex) {
        super();
        this.context = context;
        options = optionList;
        variationIndex = positionIndex;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A non-zero price is appended to the name. For example, name L with price 5 gives "L / 5
        // " plus the currency text, while a zero price shows the name alone.
        if (options.get(position).getPrice() != 0) {
            ((SizeViewHolder)holder).nameView.setText(options.get(position).getName() + " / " + options.get(position).getPrice() + " " + context.getResources().getString(R.string.SAR));
        } else {
            ((SizeViewHolder)holder).nameView.setText(options.get(position).getName());
        }

        if (selectedPosition == position) {
            ((SizeViewHolder)holder).itemView.setBackgroundDrawable(context.getDrawable(R.drawable.btn));
            ((SizeViewHolder)holder).nameView.setTextColor(context.getColor(R.color.white));

            // The selected option becomes the only option of its variation
            List<Options> selectedOptions = new ArrayList<>();
            options.get(position).setSelected("1");
            selectedOptions.add(options.get(position));
            // Replaces the variation's option list with a new list holding only the selected
            // option, already flagged with "1".
            ProductDetails.variationList.get(variationIndex).setOptions(selectedOptions);

            // The listener is called before the variation is marked selected, so at that moment
            // the flag may still hold its previous value.
            ProductDetails.variationsListener.onVariationsSelected();
            ProductDetails.variationList.get(variationIndex).setSelected(true);

        } else {
            ((SizeViewHolder)holder).itemView.setBackgroundDrawable(context.getDrawable(R.drawable.roundcorneredit));
            ((SizeViewHolder)holder).nameView.setTextColor(context.getColor(R.color.black));

        }

        ((SizeViewHolder)holder).itemView.setOnClickListener(new SizeTapListener(this, position));
        ((SizeViewHolder)holder).itemView.setOnClickListener(new SizeClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SizeViewHolder(UiHelper.inflateChecked(parent, "parent", R.layout.sizeitem, parent, false, "from(parent.context)\n            .inflate(R.layout.sizeitem, parent, false)"));
    }

    public static final class SizeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public SizeViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.t_namme);
        }
    }
}
