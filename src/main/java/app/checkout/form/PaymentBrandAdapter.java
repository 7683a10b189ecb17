/*
 * Lists payment brands, each with a title and a logo from the ImageLoader singleton, and shows a
 * progress bar while the logo is still null. A title comes from a string resource named after the
 * lowercase brand, then from the titles Bundle, then from the brand key itself. Each row's click
 * listener is a PaymentMethodClickListener holding the adapter and that row's brand.
 */
package app.checkout.form;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;

public class PaymentBrandAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final String[] brands;
    /**
     * Fallback titles keyed by brand name.
     */
    public final Bundle titles;
    public PaymentBrandClickListener listener;

    public PaymentBrandAdapter(Context context, String[] brands, Bundle titles) {
        this.context = context;
        this.brands = brands;
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        return this.brands.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PaymentBrandViewHolder viewHolder = (PaymentBrandViewHolder) holder;
        viewHolder.loadingPanel.setVisibility(View.VISIBLE);
        final String brand = this.brands[position];

        Bitmap bitmap = ImageLoader.getInstance(context).loadBitmap(brand);
        if (bitmap != null) {
            viewHolder.loadingPanel.setVisibility(View.GONE);
            viewHolder.image.setImageBitmap(bitmap);
        }
        String title = getTitle(brand, this.context);
        viewHolder.title.setText(title);
        // The raw brand key becomes the row's accessibility description.
        viewHolder.itemView.setContentDescription(brand);
        viewHolder.itemView.setOnClickListener(
                new PaymentMethodClickListener(this, brand));
    }

    private String getTitle(String brand, Context context) {

        int resourceId = context.getResources().getIdentifier(
                brand.toLowerCase(),
                "string",
                context.getPackageName());

        // getIdentifier returns 0 when no string resource has that name.
        if (resourceId != 0) {
            return context.getString(resourceId);
        } else {
            String titleString = titles.getString(brand);
            // A null or empty Bundle entry counts as missing.
            if (titleString != null && !titleString.isEmpty()) {
                return titleString;
            } else {
                // Splits on underscores and skips empty parts. Each part keeps its first character
                // as is, lowercases the rest and is joined with spaces. So "DIRECT_DEBIT" becomes
                // "Direct Debit", "visa_card" becomes "visa card", and a one-character part such
                // as "X" stays unchanged.
                StringBuilder stringBuilder = new StringBuilder();
                String[] parts = brand.split("_");
                for (String word : parts) {
                    if (word.length() != 0) {
                        if (stringBuilder.length() > 0)
                            stringBuilder.append(' ');
                        if (word.length() >= 2) {
                            stringBuilder.append(word.charAt(0));
                            word = word.substring(1).toLowerCase();
                        }
                        stringBuilder.append(word);
                    }
                }

                return stringBuilder.toString();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context)
                .inflate(R.layout.opp_item_payment_brand, parent, false);
        return new PaymentBrandAdapter.PaymentBrandViewHolder(v);
    }

    public static class PaymentBrandViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public ProgressBar loadingPanel;

        public PaymentBrandViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.payment_brand_image);
            title = itemView.findViewById(R.id.payment_brand_title);
            loadingPanel = itemView.findViewById(R.id.loading_panel);
        }
    }

    /**
     * Has no methods; the adapter only stores it in listener.
     */
    public interface PaymentBrandClickListener {
    }
}
