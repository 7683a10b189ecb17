/*
 * Lists notifications as rows that each show only the notification's body text, taken from the
 * notifications list by position.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.NotoficationModel;

import app.ui.helpers.UiHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Never assigned in this class, so it has to be set from outside before the list is counted or
     * bound; a null value makes getItemCount throw.
     */
    public List<NotoficationModel> notifications;
    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView bodyView;
        public NotificationViewHolder(View itemView) {
            super(itemView);
            // The body text goes into the view with id t_department in the notifctionitem layout.
            View tDepartment = itemView.findViewById(R.id.t_department);
            this.bodyView = (TextView) tDepartment;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = UiHelper.inflateChecked(parent, "parent", R.layout.notifctionitem, parent, false, "from(parent.context)\n            .inflate(R.layout.notifctionitem, parent, false)");
        return new NotificationViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        TextView textView = holder.bodyView;
        List<NotoficationModel> list = this.notifications;
        Intrinsics.checkNotNull(list);
        textView.setText(list.get(position).getBody());
    }
    @Override
    public int getItemCount() {

        // Throws instead of returning zero when notifications was never set.
        List<NotoficationModel> list = this.notifications;
        Intrinsics.checkNotNull(list);
        return list.size();
    }
}
