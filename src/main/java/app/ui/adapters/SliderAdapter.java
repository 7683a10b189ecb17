package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import b.x.a.s;
import b.x.a.w;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.SliderModel;

import java.util.List;

import c.x.c.j_2;

/**
 * Feeds the home image slider from images; context and images need to be set before the slider
 * asks for a count.
 */
public final class SliderAdapter extends b.w.a.g_2 {
    public Context context;
    public List<SliderModel> images;
    public String label;

    @Override
    public int e() {
        List<SliderModel> list = images;
        j_2.c(list);
        return list.size();
    }

    @Override
    public b.w.a.g_2.b_2 w(ViewGroup parent) {
        j_2.e(parent, "parent");
        // It is inflated without a parent, so layout params declared on the item's root are not
        // applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        j_2.d(inflate, "from(parent.context)\n            .inflate(R.layout.image_slider_layout_item, null)");
        return new SliderViewHolder(inflate);
    }

    @Override
    public void v(b.w.a.g_2.b_2 viewHolder, int n2) {
        SliderViewHolder sliderViewHolder = (SliderViewHolder) viewHolder;
        j_2.e(sliderViewHolder, "viewHolder");
        List<SliderModel> list = images;
        j_2.c(list);
        String image = j_2.j(list.get(n2).getImage(), "");
        // Captions are always hidden in this slider.
        sliderViewHolder.captionView.setVisibility(View.GONE);
        // An empty image value skips the request, and the image view keeps whatever it showed
        // before.
        if(!j_2.a(image,"")){
            w request = s.d().f(image);
            request.d(R.drawable.logo);
            request.a(R.drawable.logo);
            request.c(sliderViewHolder.imageView, null);
        }
        // The listener takes the adapter so it can store the whole images list, plus the tapped
        // index.
        sliderViewHolder.a.setOnClickListener(new SliderClickListener(this,n2));
    }

     public static final class SliderViewHolder extends b.w.a.g_2.b_2 {
        public ImageView imageView;
        public TextView captionView;
        public SliderViewHolder(View itemView) {
            super(itemView);
            j_2.e(itemView, "itemView");
            View sliderImage = itemView.findViewById(R.id.iv_auto_image_slider);
            j_2.d(sliderImage, "itemView.findViewById(R.id.iv_auto_image_slider)");
            imageView = (ImageView) sliderImage;
            View gifContainer = itemView.findViewById(R.id.iv_gif_container);
            j_2.d(gifContainer, "itemView.findViewById(R.id.iv_gif_container)");
            ImageView gifImage = (ImageView) gifContainer;
            View caption = itemView.findViewById(R.id.tv_auto_image_slider);
            j_2.d(caption, "itemView.findViewById(R.id.tv_auto_image_slider)");
            captionView = (TextView) caption;
        }
    }
}
