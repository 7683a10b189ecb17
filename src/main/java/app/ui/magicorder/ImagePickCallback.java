/*
 * Starts image picking for one order item. It records the item's position in activity.itemIndex,
 * builds an ImagePicker for the activity and launches it with an ImagePickResultHandler. When the
 * provider is BOTH, a chooser dialog sets the provider first and launches from its callback.
 */
package app.ui.magicorder;

import com.prirara.wafierplus.ui.magic.MagicOrder;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.util.DialogHelper;

public final class ImagePickCallback implements MagicOrder.ImagePickListener {
    public final MagicOrder activity;

    @Override
    public void onImagePick(int position) {
        // Must be set before launching, because the result handler writes the picked file into
        // listItems at this index.
        activity.itemIndex = position;
        ImagePicker.Builder picker = new ImagePicker.Builder(activity);
        ImagePickResultHandler handler = new ImagePickResultHandler(activity);
        if (picker.imageProvider == ImageProvider.BOTH) {
            DialogHelper.showChooseAppDialog(picker.activity, provider -> { picker.imageProvider = provider; picker.startActivity(handler); });
        } else {
            picker.startActivity(handler);
        }
    }

    public ImagePickCallback( MagicOrder activity) {
        this.activity = activity;
    }
}
