package app.checkout.form;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the payment SDK's horizontal brand strip, whose item width is fitted to its container. */
public abstract class BrandListController extends RecyclerView.Adapter<BrandListController.ItemViewHolder> {
    public int containerWidth;
    public int computedWidth;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
