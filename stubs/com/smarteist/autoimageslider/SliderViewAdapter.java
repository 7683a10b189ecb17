// Stand-in for smarteist SliderViewAdapter (com.github.smarteist:autoimageslider, not served): the pages of
// a SliderView, made and bound through the methods its subclasses override.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SliderViewAdapter extends PagerAdapter {
    /** The number of pages. */
    @Override
    public abstract int getCount();

    /** Makes a page. */
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    /** Shows the item at position on a page. */
    public abstract void onBindViewHolder(ViewHolder viewHolder, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewHolder holder = onCreateViewHolder(container);
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ViewHolder) object).itemView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ViewHolder) object).itemView == view;
    }

    public abstract static class ViewHolder {
        /** The page's view. */
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
