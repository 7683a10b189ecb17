package app.ui.magicorder;

import com.prirara.wafierplus.ui.magic.MagicOrder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Per-row image pick: records the target row, then starts the picker.
 */
public final class ImagePickCallback implements MagicOrder.ImagePickListener {
    public final MagicOrder order;

    @Override
    public void onImagePick(int position) {
        ImagePickCallback imagePickCallback = this;
        // itemIndex must be set before picking, because the result handler writes the picked file
        // into this position.
        imagePickCallback.order.itemIndex = position;
        MagicOrder activity = imagePickCallback.order;
        Intrinsics.f(activity, "activity");
        b.a.a.a.b_2 picker = new b.a.a.a.b_2(activity);
        ImagePickResultHandler handler = new ImagePickResultHandler(imagePickCallback.order);
        if (picker.a_4 == b.a.a.a.e.a.BOTH) {
            b.a.a.a.a.a.a(picker.c_4, new b.a.a.a.d(picker, handler));
        } else {
            picker.c(handler);
        }
    }

    public ImagePickCallback( MagicOrder order) {
        this.order = order;
    }
}
