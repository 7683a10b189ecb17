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
    /** Callers read and set the fields directly. */
    public static class Builder {
        /** Where the image comes from; BOTH lets the user choose first. */
        public ImageProvider imageProvider = ImageProvider.BOTH;
        /** The activity that starts the picker. */
        public final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Starts the picker; its result reaches the activity's onActivityResult. */
        public void startActivity(int requestCode) {
            activity.startActivityForResult(pickIntent(), requestCode);
        }

        /** Starts the picker; its result code and data go to the handler. */
        @SuppressWarnings("unchecked")
        public void startActivity(Function2<? super Integer, ? super Intent, Unit> completionHandler) {
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("imagepicker",
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        completionHandler.invoke(result.getResultCode(), result.getData());
                    });
            launcher[0].launch(pickIntent());
        }

        private Intent pickIntent() {
            return new Intent(activity, ImagePickerActivity.class).putExtra(ImagePickerActivity.EXTRA_IMAGE_PROVIDER, imageProvider);
        }
    }
}
