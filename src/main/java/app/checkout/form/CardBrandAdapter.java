/*
 * Shows one row per card brand with its logo and keeps one row highlighted as the selected brand.
 * Each bind asks the ImageLoader singleton for the logo, and the row's progress bar stays visible
 * while that call returns null. A tap goes to a CardBrandClickListener, which moves selectedIndex
 * and rebinds every row. selectBrand sets the index from a brand name but does not redraw.
 */
package app.checkout.form;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;

public class CardBrandAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Position of the highlighted row. It starts at 0, the first brand, until selectBrand or a tap
     * changes it.
     */
    public int selectedIndex = 0;
    public String[] brands;
    public BrandClickListener listener;

    public CardBrandAdapter(Context context, String[] brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getItemCount() {
        return this.brands.length;
    }

    /**
     * The search is linear and case-sensitive. A name not in the array leaves index at
     * brands.length (for example 2 for two brands), so no row matches it. Nothing is rebound here,
     * so the highlight changes only at the next bind.
     */
    public void selectBrand(String brand) {
        int index = 0;
        for (String brandItem : this.brands) {

            if (brandItem.equals(brand)) {
                break;
            }
            index++;
        }
        this.selectedIndex = index;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BrandViewHolder brandHolder = (BrandViewHolder) holder;
        // The progress bar is reset on every bind because holders are recycled. It is hidden only
        // when a bitmap is already available.
        brandHolder.loadingPanel.setVisibility(View.VISIBLE);
        final String brand = this.brands[position];
        Bitmap bitmapBrand = ImageLoader.getInstance(context).loadBitmap(brand);
        if (bitmapBrand != null) {
            brandHolder.logo.setImageBitmap(bitmapBrand);
            brandHolder.loadingPanel.setVisibility(View.GONE);
        }
        brandHolder.itemView.setOnClickListener(new CardBrandClickListener(this, brandHolder));
        // Only the row at selectedIndex gets the selected state on its border.
        brandHolder.border.setSelected(position == this.selectedIndex);
        brandHolder.itemView.setTag(brand);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.opp_item_card_brands, parent, false);
        return new BrandViewHolder(view);
    }

    public static class BrandViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public RelativeLayout border;
        public ProgressBar loadingPanel;

        public BrandViewHolder(View itemView) {
            super(itemView);
            this.logo = itemView.findViewById(R.id.card_brand_logo);
            this.loadingPanel = itemView.findViewById(R.id.loading_panel);
            this.border = itemView.findViewById(R.id.card_brand_border);

        }

    }

    public interface BrandClickListener {
    }
}
