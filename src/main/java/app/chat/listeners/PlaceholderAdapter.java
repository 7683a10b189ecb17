package app.chat.listeners;

/**
 * Overrides onGranted() with an empty body, so that call does nothing.
 */
public final class PlaceholderAdapter extends com.nabinbhandari.android.permissions.PermissionHandler {
    @Override
    public void onGranted() {
    }
}
