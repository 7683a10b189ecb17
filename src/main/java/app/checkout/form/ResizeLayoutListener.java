/*
 * Waits for one item's layout, then sets the controller's shared item width from that item's
 * measured width and redraws the list.
 */
package app.checkout.form;

import android.view.ViewTreeObserver;

public class ResizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BrandListController adapter;
    public final BrandListController.ItemViewHolder holder;

    public ResizeLayoutListener(final BrandListController adapter, final BrandListController.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistered first so it runs once; the redraw below causes another layout pass, which
        // would otherwise call this again.
        holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Divides the container width by its ratio to the item width less one half, so one item
        // shows only partly.
        adapter.computedWidth = (int) ((adapter.containerWidth / (adapter.containerWidth / holder.itemView.getWidth() - 0.5)) / holder.itemView.getWidth() * holder.itemView.getWidth());
        adapter.notifyDataSetChanged();
    }
}
