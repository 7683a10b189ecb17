/*
 * Lists opening hours, one row per working-sheet entry. Each row shows the day and a "from - to"
 * time range. Rows use the recyclerview_row layout, and the row count is the size of the list
 * passed to the constructor.
 */
package app.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.AboutStoreModel;

import java.util.List;

public final class WorkingSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<AboutStoreModel.WorkingSheet> workingSheets;
    public static final class WorkingSheetViewHolder extends RecyclerView.ViewHolder {
        public TextView day;
        public TextView hours;

        public WorkingSheetViewHolder(View itemView) {
            super(itemView);
            day = (TextView) itemView.findViewById(R.id.tvName);
            hours = (TextView) itemView.findViewById(R.id.tvNamen);
        }
    }

    public WorkingSheetAdapter(Context context, List<AboutStoreModel.WorkingSheet> workingSheets ) {
        this.workingSheets = workingSheets;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_row, parent, false);
        return new WorkingSheetViewHolder(view);

    }



    @Override
    public int getItemCount() {
        List<AboutStoreModel.WorkingSheet> sheets = this.workingSheets;
        // A null list throws NullPointerException here, while an empty list simply yields zero
        // rows.
        Intrinsics.checkNotNull(sheets);
        return   sheets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WorkingSheetViewHolder holder = (WorkingSheetViewHolder) viewHolder;
        // For example, from "09:00" and to "17:00" give "09:00 - 17:00"; a null end is joined in
        // as the text "null".
        String workingHours = workingSheets.get(position).getWorkingFrom() + " - " + workingSheets.get(position).getWorkingTo();
        holder.day.setText(workingSheets.get(position).getDay());
        holder.hours.setText(workingHours);
    }
}
