/*
 * Supplies pages to an auto image slider. Each page shows one SliderModel's image loaded by
 * Picasso, with the caption always hidden. A tap hands the image list and the tapped index to the
 * full-screen viewer through SliderClickListener. onCreateViewHolder builds a SliderViewHolder
 * over the item layout and onBindViewHolder fills it, so the holder's two views are looked up once
 * and reused on every bind. The images field must be assigned before the slider counts or binds
 * pages.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.smarteist.autoimageslider.SliderViewAdapter;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.SliderModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SliderAdapter extends SliderViewAdapter {
    public Context context;
    public List<SliderModel> images;
    public String label;

    @Override
    public int getCount() {
        List<SliderModel> list = images;
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n            .inflate(R.layout.image_slider_layout_item, null)");
        return new SliderViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
        SliderViewHolder sliderViewHolder = (SliderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(sliderViewHolder, "viewHolder");
        List<SliderModel> list = images;
        Intrinsics.checkNotNull(list);
        String image = Intrinsics.stringPlus(list.get(position).getImage(), "");
        // The caption view is hidden on every bind, so no slide ever displays text.
        sliderViewHolder.captionView.setVisibility(View.GONE);
        // An empty image string skips the Picasso request, leaving the ImageView with whatever it
        // already shows.
        if(!Intrinsics.areEqual(image,"")){
            RequestCreator request = Picasso.get().load(image);
            request.placeholder(R.drawable.logo);
            request.error(R.drawable.logo);
            request.into(sliderViewHolder.imageView, null);
        }
        // The listener keeps this adapter rather than its list, so the list it stores on a tap is
        // whatever images holds at tap time.
        sliderViewHolder.itemView.setOnClickListener(new SliderClickListener(this,position));
    }

     public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView imageView;
        public TextView captionView;
        public SliderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View sliderImage = itemView.findViewById(R.id.iv_auto_image_slider);
            Intrinsics.checkNotNullExpressionValue(sliderImage, "itemView.findViewById(R.id.iv_auto_image_slider)");
            imageView = (ImageView) sliderImage;
            View caption = itemView.findViewById(R.id.tv_auto_image_slider);
            Intrinsics.checkNotNullExpressionValue(caption, "itemView.findViewById(R.id.tv_auto_image_slider)");
            captionView = (TextView) caption;
        }
    }
}
