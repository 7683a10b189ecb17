package app.ui.transfer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import b.w.a.g_2;
import b.x.a.s;
import b.x.a.w;

import c.x.c.j_2;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.RecharchCardModel;
import com.prirara.wafierplus.network.models.RecharchCardModel.Card;

import java.util.List;

/**
 * Slider adapter that shows each card's image, with the caption hidden and item clicks ignored.
 */
public final class ImageSliderAdapter extends g_2 {
    /**
     * Never assigned in this class, so it must be set before the slider asks for the count or
     * binds an item.
     */
    public List<RecharchCardModel.Card> cards;
    public String imageUrl;

    @Override
    public int e() {
        List<Card> list  = this.cards;
        j_2.c(list);
        return list.size();
    }

    @Override
    public g_2.b_2 w(ViewGroup viewGroup) {
        j_2.e(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_slider_layout_item, (ViewGroup) null);
        j_2.d(view, "from(parent.context)\n            .inflate(R.layout.image_slider_layout_item, null)");
        return new ImageSliderViewHolder(view);
    }

    @Override
    public void v(g_2.b_2 viewHolder, int i) {
        ImageSliderViewHolder imageSliderViewHolder = (ImageSliderViewHolder) viewHolder;
        j_2.e(imageSliderViewHolder, "viewHolder");
        List<Card> list = this.cards;
        j_2.c(list);
        String image = j_2.j(list.get(i).getImage(), "");
        // The caption is hidden for every item, so only the image shows.
        imageSliderViewHolder.textView.setVisibility(View.GONE);
        w glide = s.d().f(image);
         glide.d(R.drawable.logo);
         glide.a(R.drawable.logo);
         glide.c(imageSliderViewHolder.imageView, null);
        // Clicks go to the shared no-op listener, so tapping an item does nothing.
        imageSliderViewHolder.a.setOnClickListener(NoOpClickListener.INSTANCE);
    }


    public static final class ImageSliderViewHolder extends g_2.b_2 {
        public ImageView imageView;
        public TextView textView;

        public ImageSliderViewHolder(View view) {
            super(view);
            j_2.e(view, "itemView");
            View sliderImageView = view.findViewById(R.id.iv_auto_image_slider);
            j_2.d(sliderImageView, "itemView.findViewById(R.id.iv_auto_image_slider)");
            this.imageView = (ImageView) sliderImageView;
            View gifContainerView = view.findViewById(R.id.iv_gif_container);
            j_2.d(gifContainerView, "itemView.findViewById(R.id.iv_gif_container)");
            ImageView gifContainer = (ImageView) gifContainerView;
            View sliderTextView = view.findViewById(R.id.tv_auto_image_slider);
            j_2.d(sliderTextView, "itemView.findViewById(R.id.tv_auto_image_slider)");
            this.textView = (TextView) sliderTextView;
        }
    }
}
