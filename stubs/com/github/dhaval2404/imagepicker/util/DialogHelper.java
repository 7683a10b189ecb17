// Stand-in for dhaval2404 ImagePicker's DialogHelper (com.github.dhaval2404:imagepicker, not served): asks
// whether the image comes from the camera or the gallery.
package com.github.dhaval2404.imagepicker.util;

import android.app.AlertDialog;
import android.content.Context;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ResultListener;

public final class DialogHelper {
    private DialogHelper() {
    }

    /** Hands the chosen source to listener; a cancelled dialog hands nothing. */
    public static void showChooseAppDialog(Context context, ResultListener<ImageProvider> listener) {
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{"Camera", "Gallery"}, (dialog, which) ->
                        listener.onResult(which == 0 ? ImageProvider.CAMERA : ImageProvider.GALLERY))
                .show();
    }
}
