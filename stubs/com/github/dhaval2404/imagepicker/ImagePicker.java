// Stand-in for dhaval2404 ImagePicker (com.github.dhaval2404:imagepicker, not served): its Builder starts the
// library's screen (ImagePickerActivity), which hands back the picked image as a file.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ImagePicker {
    /** Under the field and method names the callers use. */
    public static class Builder {
        /** Where the image comes from (imageProvider); BOTH lets the user choose first. */
        public ImageProvider a_4 = ImageProvider.BOTH;
        /** The activity that starts the picker (activity). */
        public final Activity c_4;

        public Builder(Activity activity) {
            c_4 = activity;
        }

        /** Starts the picker; its result reaches the activity's onActivityResult (startActivity(requestCode)). */
        public void b(int requestCode) {
            c_4.startActivityForResult(pickIntent(), requestCode);
        }

        /** Starts the picker; its result code and data go to the handler (startActivity(completionHandler)). */
        @SuppressWarnings("unchecked")
        public void c(Function2<? super Integer, ? super Intent, Unit> completionHandler) {
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) c_4).getActivityResultRegistry().register("imagepicker",
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        completionHandler.invoke(result.getResultCode(), result.getData());
                    });
            launcher[0].launch(pickIntent());
        }

        private Intent pickIntent() {
            return new Intent(c_4, ImagePickerActivity.class).putExtra(ImagePickerActivity.EXTRA_IMAGE_PROVIDER, a_4);
        }
    }
}
