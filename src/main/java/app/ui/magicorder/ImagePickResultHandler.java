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

/**
 * Takes the picker's result code and intent, and stores the picked file and path on the item at
 * itemIndex.
 */
public final class ImagePickResultHandler extends Lambda implements Function2 {
    public final MagicOrder order;

    @Override
    public Object invoke(Object result, Object data){
        final int i = ((Number) result).intValue();
        Intent intent = (Intent) data;
        String stringExtra3 = null;
        // -1 is Activity.RESULT_OK; 64 carries an error message in "extra.error"
        if (i == -1) {
            File file;
            String stringExtra;
            String stringExtra2;
            if (intent != null) {
                stringExtra = intent.getStringExtra("extra.file_path");
            } else {
                stringExtra = null;
            }
            if (stringExtra != null) {
                file = new File(stringExtra);
            } else {
                file = null;
            }
            // When RESULT_OK arrives without "extra.file_path", this throws instead of leaving the
            // item unchanged.
            Intrinsics.checkNotNull(file);
            if (intent != null) {
                stringExtra2 = intent.getStringExtra("extra.file_path");
            } else {
                stringExtra2 = null;
            }
            Intrinsics.checkNotNull(stringExtra2);
            List<MagicItemModel> items = MagicOrder.getListItems();
            // itemIndex must still be a valid index. If items change while picking, get() can
            // throw or update the wrong row.
            items.get(this.order.itemIndex).setItem_file(file);
            List<MagicItemModel> items_img = MagicOrder.getListItems();
            items_img.get(this.order.itemIndex).setItem_img(stringExtra2);
            this.order.getAdapter().notifyDataSetChanged();
        } else if (i != 64) {
            Toast.makeText(this.order, "Task Cancelled", Toast.LENGTH_SHORT).show();
        } else {
            MagicOrder activity = this.order;
            if (intent != null) {
                stringExtra3 = intent.getStringExtra("extra.error");
            }
            if (stringExtra3 == null) {
                stringExtra3 = "Unknown Error!";
            }
            Toast.makeText(activity, stringExtra3, Toast.LENGTH_SHORT).show();
        }
        // Function2 needs a return value, so Unit is returned on every path.
        return Unit.INSTANCE;
    }


    public ImagePickResultHandler( MagicOrder order) {
        super(2);
        this.order = order;
    }
}
