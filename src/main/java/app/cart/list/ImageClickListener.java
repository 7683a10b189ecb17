/*
 * Forwards a tap on an item's image area to MagicOrder.imagePickListener, along with the row
 * position, which that listener uses to pick an image.
 */
package app.cart.list;

import android.view.View;

import com.prirara.wafierplus.ui.magic.MagicOrder;

import kotlin.jvm.internal.Intrinsics;

public  final class ImageClickListener implements View.OnClickListener {
    public final int position;

    @Override
     public final void onClick(View view) {
        MagicOrder.ImagePickListener imagePickListener = MagicOrder.imagePickListener;
        if (imagePickListener != null) {
            imagePickListener.onImagePick(position);
        } else {
            // With no listener registered, the tap throws UninitializedPropertyAccessException
            // naming "setimage".
            Intrinsics.throwUninitializedPropertyAccessException("setimage");
            throw null;
        }
    }

     public ImageClickListener(int position) {
        this. position =  position;
    }
}
