package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.x.a.s;
import b.x.a.w;

import com.jsibbold.zoomage.ZoomageView;
import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.SliderModel;

import java.util.List;

import c.x.c.j_2;

/**
 * Pager of zoomable images for the viewer. Each page view is created on demand and removed when
 * the pager drops it.
 */
public final class ImageViewerPagerAdapter extends g.z.a.a {
    public Context context;
    public List<SliderModel> images;

    @Override
    public int e() {
        List<SliderModel> list = images;
        j_2.c(list);
        return list.size();
    }

    @Override
    public Object j(ViewGroup container, int position) {

        j_2.e(container, "container");
        // It is inflated without a parent and then added to the container by hand below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_image_viewer, null);
        j_2.d(inflate, "from(context).inflate(R.layout.item_image_viewer, null)");
        ZoomageView imageView = (ZoomageView) inflate.findViewById(R.id.image_viewer_image);
        s imageLoader = s.d();
        List<SliderModel> list = images;
        j_2.c(list);
        w request = imageLoader.f(list.get(position).getImage());
        request.d(R.drawable.logo);
        request.a(R.drawable.logo);
        request.c(imageView, null);
        // The same view must be both added and returned, because k matches pages by identity
        // against this returned object.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void b(ViewGroup container, int position, Object view) {

        j_2.e(container, "container");
        j_2.e(view, "view");
        // The object passed here is the view returned by j, so it can be removed directly.
        container.removeView((View) view);
    }

    @Override
    public boolean k(View view, Object object) {

        j_2.e(view, "view");
        j_2.e(object, "object");
        // Reference equality only, so a page matches just the exact view created for it.
        return object == view;
    }
}
