// Stand-in for nabinbhandari Permissions (not served): checks the permissions through the platform, calls
// onGranted when all are granted, else asks for the missing ones through the context if it is an Activity.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Permissions {
    /** The request code of the platform request; the Activity's onRequestPermissionsResult gets it. */
    public static final int REQUEST_CODE = 6739;

    /** rationale and options (the library's rationale dialog and its texts) are not used by the stand-in. */
    public static void check(Context context, String[] permissions, String rationale, Object options,
                             PermissionHandler handler) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
