/*
 * Closes the ImageViewerActivity it was built with by calling finish on it when clicked.
 */
package app.home.actions;

import android.view.View;

import com.prirara.wafierplus.ui.home.ImageViewerActivity;

public final class ImageViewerCloseListener implements View.OnClickListener {
    public final ImageViewerActivity viewer;

    public ImageViewerCloseListener(ImageViewerActivity viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View view) {
        viewer.finish();
    }
}
