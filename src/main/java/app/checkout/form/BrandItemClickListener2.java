package app.checkout.form;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oppwa.mobile.connect.checkout.dialog.CardBrandSelectionLayout;

import java.util.Objects;

public final class BrandItemClickListener2 implements View.OnClickListener {
    public final BrandAdapter2 adapter;
    public final BrandAdapter2.BrandViewHolder holder;

    public BrandItemClickListener2(BrandAdapter2 adapter, BrandAdapter2.BrandViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        BrandAdapter2 brandAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;

        Objects.requireNonNull(brandAdapter);
        // The position is read at click time, so it still matches the item after earlier inserts
        // or moves.
        brandAdapter.selectedIndex = viewHolder.getAdapterPosition();
        // Rebinds every item, so the selected border moves to the clicked brand.
        brandAdapter.notifyDataSetChanged();
        BrandAdapter2.BrandClickListener listener = brandAdapter.listener;
        if (listener != null) {
            String brand = brandAdapter.brands[brandAdapter.selectedIndex];

            // These casts assume the listener is a CardLayoutHolder and the layout's s is a
            // CardBrandSelectionBridge. Any other type throws ClassCastException.
            CardBrandSelectionLayout.a listener1 = ((CardLayoutHolder) listener).layout.s;
            if (listener1 != null) {
                CardBrandSelectionBridge bridge = (CardBrandSelectionBridge) listener1;
                CheckoutForm form = bridge.paymentFragment;
                form.selectedBrand = brand;
                form.updateBrand(brand);
                // When there is exactly one card brand, the form selects it directly.
                if (form.brandInfo.getCardBrands().length == 1) {
                    form.selectSingleBrand();
                }
                if (!form.numberField.locked) {
                    form.refreshNumberField();
                }
            }
        }

    }
}
