/*
 * Feeds a ViewPager with one zoomable page per SliderModel, each page inflated fresh and its image
 * fetched by Picasso from the model's image value. Pages are the inflated views themselves.
 * instantiateItem adds a view to the container and returns it, destroyItem removes that same
 * object, and isViewFromObject compares by identity. The images and context fields must be set
 * before the pager asks for a count or a page.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.jsibbold.zoomage.ZoomageView;
import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.SliderModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewerPagerAdapter extends PagerAdapter {
    public Context context;
    public List<SliderModel> images;

    @Override
    public int getCount() {
        List<SliderModel> list = images;
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Intrinsics.checkNotNullParameter(container, "container");
        // Inflated without a parent, so the item layout's root layout parameters are not resolved
        // against the container; addView below attaches the view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_image_viewer, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.item_image_viewer, null)");
        ZoomageView imageView = (ZoomageView) inflate.findViewById(R.id.image_viewer_image);
        Picasso imageLoader = Picasso.get();
        List<SliderModel> list = images;
        Intrinsics.checkNotNull(list);
        RequestCreator request = imageLoader.load(list.get(position).getImage());
        // The logo is shown both while the image downloads and if the load fails.
        request.placeholder(R.drawable.logo);
        request.error(R.drawable.logo);
        request.into(imageView, null);
        // The same view must be both added and returned, because isViewFromObject matches pages by identity
        // against this returned object.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {

        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(view, "view");
        // The object passed here is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return object == view;
    }
}
