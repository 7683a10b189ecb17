// Stand-in for dhaval2404 ImagePicker's own screen (com.github.dhaval2404:imagepicker, not served): it asks the
// device's gallery or camera for an image, copies it into a file of the app and hands back the file's uri
// and its path under "extra.file_path"; a failure comes back as result 64 with "extra.error".
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies one camera or gallery image into the app's files and returns its uri and path; a cancel
 * gives RESULT_CANCELED, and an exception gives 64 with its message.
 */
public class ImagePickerActivity extends Activity {
    static final String EXTRA_IMAGE_PROVIDER = "extra.image_provider";
    public static final String EXTRA_FILE_PATH = "extra.file_path";
    public static final String EXTRA_ERROR = "extra.error";
    public static final int RESULT_ERROR = 64;

    private boolean camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        camera = getIntent().getSerializableExtra(EXTRA_IMAGE_PROVIDER) == ImageProvider.CAMERA;
        if (savedInstanceState == null) {
            startActivityForResult(camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            File file = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            if (camera) {
                // Saves only the small preview bitmap from the capture intent's "data" extra,
                // whereas the library hands the camera a file to write the full-size photo to.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                try (OutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)).putExtra(EXTRA_FILE_PATH, file.getAbsolutePath()));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, String.valueOf(e.getMessage())));
        }
        finish();
    }
}
