// Stand-in for nabinbhandari PermissionHandler (not served): told when the permissions asked for are granted.
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {
    public abstract void onGranted();
}
