/*
 * Backs a list of brand rows from a fixed BrandItem array. Each row shows its item's name, and the
 * row at selectedIndex also shows a mark image. A row is inflated once, and its views are then
 * reused through a ViewHolder kept as the view's tag, so later binds skip the view lookups.
 */
package app.checkout.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirara.wafierplus.R;

public class BrandAdapter extends BaseAdapter {

    public final BrandItem[] items;
    public final LayoutInflater inflater;

    /**
     * Row that shows the mark. It starts at 0, so the first row is marked until this changes, and
     * getView reads it only when rows are bound again.
     */
    public int selectedIndex;


    public BrandAdapter(Context context, BrandItem[] items) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.opp_item_payment_info, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.label = (TextView) convertView.findViewById(R.id.text_view);
            viewHolder.mark = (ImageView) convertView.findViewById(R.id.mark_image_view);
            convertView.setTag(viewHolder);
        } else {
            // Recycled row: reuse the holder stored at inflation instead of looking up the views
            // again.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.label.setText(items[position].name);

        if (position == selectedIndex) {
            viewHolder.mark.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space in the row layout.
            viewHolder.mark.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public static class ViewHolder {
        public TextView label;
        public ImageView mark;
    }

    public static class BrandItem {
        public String name;
        public String value;

        public BrandItem(String name, String value) {
            super();
            this.name = name;
            this.value = value;
        }
    }
}
