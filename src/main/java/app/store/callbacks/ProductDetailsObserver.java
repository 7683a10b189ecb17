/*
 * Fills the ProductDetails screen from a product-details Resource. LOADING shows the progress15
 * panel; ERROR logs the message and hides it; SUCCESS hides it before reading data. Only a
 * response status of 200 updates the screen. On success, the model, price, variation list and
 * image slider are rebuilt. The static ProductDetails.variationList filled here is the list
 * ProductDetailsPriceUpdater walks to total the selected options. Null resources are skipped.
 */
package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.store.adapter.VariationsAdapter;
import app.ui.adapters.SliderAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.ProductDetailsModel;
import com.prirara.wafierplus.network.models.SliderModel;
import com.prirara.wafierplus.network.models.Variations;
import com.prirara.wafierplus.ui.store.ProductDetails;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProductDetailsObserver implements androidx.lifecycle.Observer {
    public final ProductDetails productDetails;

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource == null) {
            return;
        }
        if (resource.status == LoadStatus.SUCCESS) {
            ((LinearLayout) productDetails.findViewById(R.id.progress15)).setVisibility(View.GONE);
            ApiResponse apiResponse = (ApiResponse) resource.data;
            Intrinsics.checkNotNull(apiResponse);
            if (Intrinsics.areEqual(apiResponse.getStatus(), 200)) {
                ProductDetailsModel productDetailsModel = (ProductDetailsModel) ((ApiResponse) resource.data).getData();
                // The response must carry a model; a null one throws before any field of the
                // activity changes.
                Intrinsics.checkNotNull(productDetailsModel);
                productDetails.productDetailsModel = productDetailsModel;
                // A fresh static list replaces whatever an earlier product left, so options chosen
                // there do not carry into this product's price total.
                ProductDetails.variationList = new ArrayList<>();
                // The price starts at the base price, matching the text shown below, until a
                // variation selection recomputes it.
                productDetails.price = productDetails.getProductDetailsModel().getBase_price();
                ((TextView) productDetails.findViewById(R.id.product_name)).setText(productDetails.getProductDetailsModel().getName());
                ((TextView) productDetails.findViewById(R.id.product_desc)).setText(productDetails.getProductDetailsModel().getDescription());
                TextView textView = (TextView) productDetails.findViewById(R.id.product_price);
                String priceText = productDetails.getProductDetailsModel().getBase_price() + " " + productDetails.getResources().getString(R.string.SAR);
                textView.setText(priceText);
                // Products without variations skip the list setup and leave variationList empty,
                // so a later recompute yields just the base price.
                if (!productDetails.getProductDetailsModel().getVariations().isEmpty()) {
                    ((RecyclerView) productDetails.findViewById(R.id.rec_varions)).setLayoutManager
                            (new LinearLayoutManager(productDetails, LinearLayoutManager.VERTICAL, false));
                    ((RecyclerView) productDetails.findViewById(R.id.rec_varions)).setAdapter(new VariationsAdapter(productDetails,
                            productDetails.getProductDetailsModel().getVariations()));
                    // addAll copies references, so the shared list and the adapter hold the same
                    // Variations objects.
                    ArrayList<Variations> variations = ProductDetails.variationList;
                    if (variations != null) {
                        variations.addAll(productDetails.getProductDetailsModel().getVariations());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("variationList");
                        throw null;
                    }
                }
                // Each product image URL becomes one slider entry, in the model's order. With no
                // images, the base image is used instead, so the slider always gets at least one
                // entry.
                ArrayList<SliderModel> images = new ArrayList<>();
                Iterator<String> it = productDetails.getProductDetailsModel().getProduct_images().iterator();
                while (it.hasNext()) {
                    images.add(new SliderModel(1, it.next()));
                }
                if (images.isEmpty()) {
                    images.add(new SliderModel(1, productDetails.getProductDetailsModel().getBase_image()));
                }
                // The adapter's context and images are set as fields after construction, before it
                // is handed to the slider view. The back button's close listener is attached only
                // on a 200 success.
                SliderAdapter sliderAdapter = new SliderAdapter();
                sliderAdapter.context = productDetails;
                sliderAdapter.images = images;
                ((SliderView) productDetails.findViewById(R.id.imageSlider1)).setSliderAdapter(sliderAdapter);
                ((ImageView) productDetails.findViewById(R.id.btn_back)).setOnClickListener(new
                        ProductDetailsCloseListener(productDetails));
            }
        } else if (resource.status == LoadStatus.ERROR) {
            Log.e("error", String.valueOf(resource.message));
            ((LinearLayout) productDetails.findViewById(R.id.progress15)).setVisibility(View.GONE);
        } else if (resource.status == LoadStatus.LOADING) {
            ((LinearLayout) productDetails.findViewById(R.id.progress15)).setVisibility(View.VISIBLE);
        }
    }

    public ProductDetailsObserver(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
