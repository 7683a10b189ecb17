/*
 * Slider adapter that shows one page per recharge card. Each page loads the card's image through
 * Picasso, showing the logo while loading and on failure, hides the caption text and ignores taps.
 * There is no constructor, so cards must be assigned before the slider asks for the count or binds
 * a page, or the null checks throw.
 */
package app.ui.transfer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.RecharchCardModel;
import com.prirara.wafierplus.network.models.RecharchCardModel.Card;

import java.util.List;

public final class ImageSliderAdapter extends SliderViewAdapter {
    public List<RecharchCardModel.Card> cards;
    public String imageUrl;

    @Override
    public int getCount() {
        List<Card> list  = this.cards;
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without a parent, so the layout_ attributes on the item's root element are not
        // applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_slider_layout_item, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n            .inflate(R.layout.image_slider_layout_item, null)");
        return new ImageSliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
        ImageSliderViewHolder imageSliderViewHolder = (ImageSliderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(imageSliderViewHolder, "viewHolder");
        List<Card> list = this.cards;
        Intrinsics.checkNotNull(list);
        // Turns a null image into the text "null" instead of passing null to Picasso.
        String image = Intrinsics.stringPlus(list.get(position).getImage(), "");
        // Pages never show a caption.
        imageSliderViewHolder.textView.setVisibility(View.GONE);
        RequestCreator request = Picasso.get().load(image);
         // The logo stands in both while the image loads and if loading fails.
         request.placeholder(R.drawable.logo);
         request.error(R.drawable.logo);
         request.into(imageSliderViewHolder.imageView, null);
        // Taps on a page are consumed and do nothing.
        imageSliderViewHolder.itemView.setOnClickListener(NoOpClickListener.INSTANCE);
    }


    /**
     * Holds the page's image view and caption view, found once when the page is created.
     */
    public static final class ImageSliderViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public ImageSliderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View sliderImageView = view.findViewById(R.id.iv_auto_image_slider);
            Intrinsics.checkNotNullExpressionValue(sliderImageView, "itemView.findViewById(R.id.iv_auto_image_slider)");
            this.imageView = (ImageView) sliderImageView;
            View sliderTextView = view.findViewById(R.id.tv_auto_image_slider);
            Intrinsics.checkNotNullExpressionValue(sliderTextView, "itemView.findViewById(R.id.tv_auto_image_slider)");
            this.textView = (TextView) sliderTextView;
        }
    }
}
