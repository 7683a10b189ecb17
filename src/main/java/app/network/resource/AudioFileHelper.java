package app.network.resource;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;

import java.io.File;

public final class AudioFileHelper {
    public final Context context;


    public AudioFileHelper(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.context = applicationContext;
        File externalCacheDir = this.context.getExternalCacheDir();
        // Recording path template; the value is not kept.
        String audioOutputPath = (externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null) + "/%1s.m4a";
    }

    /*
    Returns the app's media folder with the given name, creating it if needed;
    falls back to the app's files directory.
    */
    public final File getAudioDirectory(Context context, String folderName) {
        Context appContext = context.getApplicationContext();
        // The folder sits under a directory named after the app, followed by folderName.
        String folderPath = appContext.getResources().getString(R.string.app_name) + "/" + folderName;
        File[] mediaDirs = appContext.getExternalMediaDirs();
        Intrinsics.checkNotNullExpressionValue(mediaDirs, "appContext.externalMediaDirs");
        File mediaDir = kotlin.collections.ArraysKt.firstOrNull(mediaDirs);
        File audioDir;
        if (mediaDir == null) {
            audioDir = null;
        } else {
            audioDir = new File(mediaDir, folderPath);
            // The result of mkdirs is ignored; the exists() check below decides.
            audioDir.mkdirs();
        }

        // With no media directory, or one that could not be created, the app files directory is
        // returned instead, without the named subfolder.
        if (audioDir == null || !audioDir.exists()) {
            audioDir = appContext.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(audioDir, "appContext.filesDir");
        }

        return audioDir;
    }
}
