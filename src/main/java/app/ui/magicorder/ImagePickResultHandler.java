/*
 * Handles the picker's result as a two-argument Kotlin function of result code and Intent. On
 * success it reads the "extra.file_path" extra and stores it as both a File and a path string on
 * the item at activity.itemIndex in MagicOrder's list, then refreshes the adapter. Code 64 shows
 * the "extra.error" message, or "Unknown Error!" if none is present. Any other code shows "Task
 * Cancelled".
 */
package app.ui.magicorder;

import android.content.Intent;
import android.widget.Toast;

import com.prirara.wafierplus.network.models.MagicItemModel;
import com.prirara.wafierplus.ui.magic.MagicOrder;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImagePickResultHandler extends Lambda implements Function2 {
    public final MagicOrder activity;

    @Override
    public Object invoke(Object result, Object data){
        final int resultCode = ((Number) result).intValue();
        Intent resultData = (Intent) data;
        String errorMessage = null;
        // -1 is Activity.RESULT_OK; 64 carries an error message in "extra.error"
        if (resultCode == -1) {
            File file;
            String filePath;
            String imagePath;
            if (resultData != null) {
                filePath = resultData.getStringExtra("extra.file_path");
            } else {
                filePath = null;
            }
            if (filePath != null) {
                file = new File(filePath);
            } else {
                file = null;
            }
            // A success result without the file_path extra throws here, before any item is
            // changed.
            Intrinsics.checkNotNull(file);
            if (resultData != null) {
                // The same extra is read again for the path string, so the File and the string
                // name the same location.
                imagePath = resultData.getStringExtra("extra.file_path");
            } else {
                imagePath = null;
            }
            Intrinsics.checkNotNull(imagePath);
            List<MagicItemModel> items = MagicOrder.getListItems();
            // itemIndex must still be a valid position in listItems; ImagePickCallback set it when
            // picking began.
            items.get(this.activity.itemIndex).setItem_file(file);
            List<MagicItemModel> imageItems = MagicOrder.getListItems();
            imageItems.get(this.activity.itemIndex).setItem_img(imagePath);
            this.activity.getAdapter().notifyDataSetChanged();
        } else if (resultCode != 64) {
            Toast.makeText(this.activity, "Task Cancelled", Toast.LENGTH_SHORT).show();
        } else {
            if (resultData != null) {
                errorMessage = resultData.getStringExtra("extra.error");
            }
            if (errorMessage == null) {
                errorMessage = "Unknown Error!";
            }
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }


    public ImagePickResultHandler( MagicOrder activity) {
        // Arity 2 for the Lambda base, matching invoke(result, data).
        super(2);
        this.activity = activity;
    }
}
