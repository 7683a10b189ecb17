package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Loads one product into ProductDetails: name, description, base price, variations and image
 * slider.
 */
public final class ProductDetailsObserver implements androidx.lifecycle.Observer {
    public final ProductDetails productDetails;

    @Override
    public final void onChanged(Object obj) {
        ProductDetails this$0 = productDetails;
        Resource resource = (Resource) obj;
        ProductDetails.VariationsListener priceUpdater = ProductDetails.mSetVarations;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (resource == null) {
            return;
        }
        // 0: success, 1: error, 2: loading
        int ordinal2 = resource.status.ordinal();
        if (ordinal2 == 0) {
            ((LinearLayout) this$0.findViewById(R.id.progress15)).setVisibility(View.GONE);
            ApiResponse apiResponse12 = (ApiResponse) resource.data;
            Intrinsics.checkNotNull(apiResponse12);
            if (Intrinsics.areEqual(apiResponse12.getStatus(), 200)) {
                ProductDetailsModel productDetailsModel = (ProductDetailsModel) ((ApiResponse) resource.data).getData();
                Intrinsics.checkNotNull(productDetailsModel);
                Intrinsics.checkNotNullParameter(productDetailsModel, "<set-?>");
                // The model is stored first because every getProductModel() call below reads it.
                this$0.productDetailsModel = productDetailsModel;
                // variationList is static and is replaced with a new empty list on each success,
                // so variations from an earlier product are dropped.
                ArrayList<Variations> array = new ArrayList<>();
                Intrinsics.checkNotNullParameter(array, "<set-?>");
                ProductDetails.list_var = array;
                // price restarts at base_price, the same starting point ProductDetailsPriceUpdater
                // uses before adding option prices.
                this$0.price = this$0.getProductDetailsModel().getBase_price();
                ((TextView) this$0.findViewById(R.id.product_name)).setText(this$0.getProductDetailsModel().getName());
                ((TextView) this$0.findViewById(R.id.product_desc)).setText(this$0.getProductDetailsModel().getDescription());
                TextView textView = (TextView) this$0.findViewById(R.id.product_price);
                String str = this$0.getProductDetailsModel().getBase_price() + " " + this$0.getResources().getString(R.string.SAR);
                textView.setText(str);
                // A product without variations gets no adapter on rec_varions and leaves
                // variationList empty.
                if (true ^ this$0.getProductDetailsModel().getVariations().isEmpty()) {
                    ((RecyclerView) this$0.findViewById(R.id.rec_varions)).setLayoutManager
                            (new LinearLayoutManager(this$0, 1, false));
                    ((RecyclerView) this$0.findViewById(R.id.rec_varions)).setAdapter(new VariationsAdapter(this$0,
                            this$0.getProductDetailsModel().getVariations()));
                    ArrayList<Variations> variations = ProductDetails.list_var;
                    // variationList was assigned a new list just above, so in this flow the else
                    // branch is not reached.
                    if (variations != null) {
                        variations.addAll(this$0.getProductDetailsModel().getVariations());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("list_var");
                        throw null;
                    }
                }
                ArrayList<SliderModel> Images = new ArrayList<>();
                Iterator<String> it = this$0.getProductDetailsModel().getProduct_images().iterator();
                while (it.hasNext()) {
                    Images.add(new SliderModel(1, it.next()));
                }
                // If there are no product_images, base_image becomes the only slide, so the slider
                // always has at least one entry.
                if (Images.isEmpty()) {
                    Images.add(new SliderModel(1, this$0.getProductDetailsModel().getBase_image()));
                }
                SliderAdapter adapter4 = new SliderAdapter();
                adapter4.context = this$0;
                adapter4.images = Images;
                adapter4.label = adapter4.label;
                ((SliderView) this$0.findViewById(R.id.imageSlider1)).setSliderAdapter(adapter4);
                ((ImageView) this$0.findViewById(R.id.btn_back)).setOnClickListener(new
                        ProductDetailsCloseListener(productDetails));
            }
        } else if (ordinal2 == 1) {
            Log.e("error", String.valueOf(resource.message));
            ((LinearLayout) this$0.findViewById(R.id.progress15)).setVisibility(View.GONE);
        } else if (ordinal2 == 2) {
            ((LinearLayout) this$0.findViewById(R.id.progress15)).setVisibility(View.VISIBLE);
        }
    }

    public ProductDetailsObserver(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
