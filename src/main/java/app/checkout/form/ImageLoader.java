/*
 * Resolves a brand key to a logo bitmap through several tiers. First comes the BitmapCache
 * singleton, then a PNG in the app's files directory younger than 14 days. Next, if registry holds
 * a logo URL for the key, a background download starts; otherwise the result is a drawable named
 * after the key or a tile drawn with the key's text. A started download makes loadBitmap return
 * null, and the task's onResult later fills memory and disk, notifies every ImageLoadListener and
 * clears the key from pendingUrls. registry stays null until assigned, and no download starts
 * without it.
 */
package app.checkout.form;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import app.async.AsyncTaskBase;
import app.async.TaskRunnable;
import app.brand.ImageRegistry;

public class ImageLoader {
    public static ImageLoader instance;
    /**
     * Holds keys, not URLs, of downloads in flight. A key is added before its task starts and
     * removed at the end of onResult, so repeated binds of one brand start only one download.
     */
    public final Set<String> pendingUrls;

    public final Context context;
    public final Set<ImageLoadListener> listeners;
    public ImageRegistry registry;

    public ImageLoader(final Context context) {
        // Uses the application context so the long-lived singleton keeps no reference to the
        // caller's Activity.
        this.context = context.getApplicationContext();
        listeners = new HashSet<>();
        pendingUrls = new HashSet<>();
    }

    /**
     * The context from the first call is kept, and later arguments are ignored.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (ImageLoader.instance == null)
            instance = new ImageLoader(context);

        return instance;
    }

    public Bitmap loadBitmap(String imageKey) {
        Bitmap bitmap = BitmapCache.getInstance().getBitmap(imageKey);
        if (bitmap == null) {
            File filesDir = context.getFilesDir();
            if (filesDir == null) {
                bitmap = null;
            } else {
                File imageFile = new File(context.getFilesDir() + "/" + imageKey + ".png");
                // A missing file keeps lastModified at 0, so timeDiff equals the current epoch
                // time. That is far above the limit, so the stale branch runs with nothing to
                // delete.
                long lastModified = 0;
                if (imageFile.exists()) {
                    Log.d("DISK_CACHE", "Check creation date " + imageKey);
                    lastModified = new Date(imageFile.lastModified()).getTime();
                }
                long timeDiff = System.currentTimeMillis() - lastModified;
                String errorMessage = null;
                boolean isFresh = false;
                // files younger than 14 days are read back, older ones are deleted
                if (timeDiff < 1209600000) {
                    Log.d("DISK_CACHE", "Prepare to delete " + timeDiff);
                    isFresh = true;
                }
                if (isFresh) {
                    FileInputStream inputStream = null;
                    try {
                        inputStream = new FileInputStream(PaymentUtils.buildPngPath(filesDir, imageKey));
                        // Undecodable data yields null here, which sends the key on to the URL or
                        // text-tile path.
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } catch (Exception e) {
                        Log.d("DISK_CACHE", e.getMessage());
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception e) {
                                Log.d("DISK_CACHE", e.getMessage());
                            }
                        }
                    }
                } else {
                    File file = new File(PaymentUtils.buildPngPath(filesDir, imageKey));
                    if (file.exists()) {
                        boolean deleted = file.delete();
                        if (!deleted) {
                            errorMessage = "Cannot delete file";
                        }
                    }
                    if (errorMessage != null) {
                        Log.d("DISK_CACHE", errorMessage);
                    }
                    bitmap = null;
                }
            }
        }
        if (bitmap == null) {
            ImageRegistry brandResource = this.registry;
            // A URL is taken only when registry, its labels map and an entry for the key all
            // exist.
            String url = (brandResource != null
                    && brandResource.labels != null
                    && brandResource.labels.containsKey(imageKey)) ? brandResource.labels.get(imageKey).logoUrl : null;
            if (!TextUtils.isEmpty(url)) {
                // While a download for this key is pending, null is returned and no second task
                // starts.
                if (!this.pendingUrls.contains(imageKey)) {
                    this.pendingUrls.add(imageKey);
                    String logoUrl = this.registry.labels.get(imageKey).logoUrl;
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Each download gets its own cached thread pool, and the handler is bound to
                    // the main looper.
                    Executor executor = Executors.newCachedThreadPool();
                    ImageLoadTask task = new ImageLoadTask(this.context, imageKey, logoUrl);
                    try {
                        executor.execute(new TaskRunnable<>(handler, task));
                    } catch (Exception e) {
                        task.onError(e);
                    }
                }
            } else {
                // With no URL, the tile is returned without being cached, so it is rebuilt on each
                // call.
                bitmap = createTextBitmap(imageKey);
            }
        } else {
            BitmapCache bitmapCache = BitmapCache.getInstance();
            // Disk hits are copied into memory; memory hits are already there.
            if (bitmapCache.getBitmap(imageKey) == null) {
                bitmapCache.put(imageKey, bitmap);
            }
        }
        return bitmap;
    }

    public final Bitmap createTextBitmap(String key) {
        // getIdentifier returns 0 for an unknown name, and decodeResource then returns null. So
        // only keys with a matching lowercase drawable, such as "VISA" with visa, skip the drawn
        // tile.
        Bitmap bitmapBrand = BitmapFactory.decodeResource(
                context.getResources(),
                context.getResources().getIdentifier(
                        key.toLowerCase(),
                        "drawable",
                        context.getPackageName())
        );
        if (bitmapBrand == null) {
            // ALPHA_8 stores only alpha, so the tile keeps the text's coverage but not its black
            // or white colour.
            bitmapBrand = Bitmap.createBitmap(250, 250, Bitmap.Config.ALPHA_8);
            Canvas canvas = new Canvas(bitmapBrand);

            float scaleFactor = this.context.getResources().getDisplayMetrics().density;

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(0, 0, 0));
            // The size is 14 scaled by density, for example 28 px at density 2.0.
            paint.setTextSize((int) (14 * scaleFactor));
            int shadowColor = Color.WHITE;
            paint.setShadowLayer(1f, 0f, 1f, shadowColor);

            Rect bounds = new Rect();
            paint.getTextBounds(key, 0, key.length(), bounds);
            // Centres the text: bounds of 80 by 20 px give x = 85 and baseline y = 135 on the 250
            // px tile.
            int x = (bitmapBrand.getWidth() - bounds.width()) / 2;
            int y = (bitmapBrand.getHeight() + bounds.height()) / 2;

            canvas.drawText(key, x, y, paint);
        }
        return bitmapBrand;
    }


    public interface ImageLoadListener {
        void onImageLoaded(String key);
    }

    /**
     * An inner class, so onResult can reach the loader's listeners and pendingUrls.
     */
    public class ImageLoadTask extends AsyncTaskBase {

        public final Context context;
        public final String imageKey;
        public final String imageUrl;

        public ImageLoadTask(Context context, String imageKey, String imageUrl) {
            this.context = context;
            this.imageKey = imageKey;
            this.imageUrl = imageUrl;
        }

        @Override
        public Object call() {
            // Any failure yields null, and onResult turns null into the text tile.
            Bitmap image = null;
            try {
                image = fetchImage(this.context, this.imageUrl);
            } catch (Exception e) {
                Log.d("ImageLoader", e.getMessage());
            }
            return image;
        }

        @Override
        public void onError(Exception exception) {
            Log.d("ImageLoader", exception.getMessage());
        }

        @Override
        public void onResult(Object result) {

            Bitmap bitmap = (Bitmap) result;
            if (bitmap != null) {
                // Saved to memory and to the PNG path that loadBitmap reads, which also restarts
                // the file's 14-day window.
                BitmapCache.getInstance().putBitmap(imageKey, bitmap);

                FileOutputStream outputStream = null;
                File filesDir = context.getFilesDir();
                try {
                    outputStream = new FileOutputStream(PaymentUtils.buildPngPath(filesDir, imageKey));
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                } catch (Exception e) {
                    Log.d("DISK_CACHE", e.getMessage());
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            Log.d("DISK_CACHE", e.getMessage());
                        }
                    }
                }

            } else {
                // A failed download caches the text tile, so later loadBitmap calls hit memory and
                // start no new download while it stays cached.
                bitmap = createTextBitmap(this.imageKey);
                BitmapCache.getInstance().putBitmap(this.imageKey, bitmap);
            }

            // Listeners run after the cache is filled, so a reload they trigger finds the bitmap.
            for (ImageLoadListener listener : ImageLoader.this.listeners) {
                listener.onImageLoaded(this.imageKey);
            }
            ImageLoader.this.pendingUrls.remove(imageKey);
        }

        /**
         * Exceptions from opening or reading propagate to call, which logs them. The connection is
         * disconnected either way.
         */
        private Bitmap fetchImage(Context context, String url) throws Exception {
            HttpsURLConnection connection = null;
            Bitmap bitmapLogo;
            try {
                connection = PaymentUtils.openSecureConnection(context, url);
                bitmapLogo = BitmapFactory.decodeStream(connection.getInputStream());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return bitmapLogo;
        }
    }
}
