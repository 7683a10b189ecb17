// Stand-in for smarteist SliderViewAdapter (com.github.smarteist:autoimageslider, not served): the pages of
// a SliderView, made and bound through the methods its subclasses override, under the names they use.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SliderViewAdapter extends PagerAdapter {
    /** The number of pages (getCount). */
    public abstract int e();

    /** Makes a page (onCreateViewHolder). */
    public abstract ViewHolder w(ViewGroup parent);

    /** Shows the item at position on a page (onBindViewHolder). */
    public abstract void v(ViewHolder viewHolder, int position);

    @Override
    public int getCount() {
        return e();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewHolder holder = w(container);
        v(holder, position);
        container.addView(holder.a);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ViewHolder) object).a);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ViewHolder) object).a == view;
    }

    public abstract static class ViewHolder {
        /** The page's view (itemView). */
        public final View a;

        public ViewHolder(View itemView) {
            a = itemView;
        }
    }
}
