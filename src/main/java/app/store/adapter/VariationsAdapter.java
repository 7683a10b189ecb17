/*
 * Shows one row per variation, made of a title and a nested list of that variation's options.
 * onBindViewHolder reads the variation's type number to choose the nested list's adapter and
 * scroll direction. Types 0 and 2 use OptionAdapter with stable ids, type 1 uses OptionsAdapter,
 * and both scroll vertically. Type 3 uses SizeAdapter in a horizontal row. Each option adapter
 * gets the context, the option list and the row position.
 */
package app.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.Variations;

import java.util.List;

public final class VariationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference and read on every bind, so changes to this list show only once the adapter
     * is notified; getItemCount fails on a null list.
     */
    public List<Variations> variations;
    public Context context;

    public static final class VariationViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView variationList;

        public VariationViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.txt_title);
            variationList = (RecyclerView) itemView.findViewById(R.id.rec_var);
        }
    }

    public VariationsAdapter(Context context, List<Variations> variations ) {
        this.variations = variations;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.variainitem, parent, false);
        return new VariationViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return   variations.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only builds VariationViewHolder instances.
        VariationViewHolder holder = (VariationViewHolder) viewHolder;
        holder.title.setText(variations.get(position).getName());
        // The variation type picks the layout and the adapter of its option list
        if (variations.get(position).getType() == 0 || variations.get(position).getType() == 2) {
            // Throws NullPointerException when context is null, before any view is touched.
            Intrinsics.checkNotNull(context);
            holder.variationList.setLayoutManager(
                    new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            Intrinsics.checkNotNull(context);
            OptionAdapter optionAdapter = new OptionAdapter(
                    context,
                    variations.get(position).getOptions(),
                    position
            );
            // Stable ids must be turned on before setAdapter, because RecyclerView rejects the
            // change once the adapter has observers.
            optionAdapter.setHasStableIds(true);
            holder.variationList.setAdapter(optionAdapter);

        } else if (variations.get(position).getType() == 1) {
            Intrinsics.checkNotNull(context);
            holder.variationList.setLayoutManager(
                    new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            Intrinsics.checkNotNull(context);
            OptionsAdapter optionAdapter = new OptionsAdapter(
                    context,
                    variations.get(position).getOptions(), position
            );
            holder.variationList.setAdapter(optionAdapter);
        } else if (variations.get(position).getType() == 3) {
            Intrinsics.checkNotNull(context);
            holder.variationList.setLayoutManager(
                    new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            Intrinsics.checkNotNull(context);
            SizeAdapter optionAdapter = new SizeAdapter(
                    context,
                    variations.get(position).getOptions(), position
            );
            holder.variationList.setAdapter(optionAdapter);

        }
    }
}
