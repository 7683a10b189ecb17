/*
 * Opens ImageViewerActivity for a tapped slide. The tapped index goes in the pos extra and the
 * adapter's current image list is stored under the Hawk key imgs.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prirara.wafierplus.ui.home.ImageViewerActivity;

import com.orhanobut.hawk.Hawk;

public final class SliderClickListener implements View.OnClickListener {
    public final SliderAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageViewerActivity.class);
        // the viewer reads the image list from storage
        Hawk.put("imgs", adapter.images);
        intent.putExtra("pos", position);
        Context context = adapter.context;
        if (context != null) {
            context.startActivity(intent);
        }
    }

    public SliderClickListener(SliderAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }
}
