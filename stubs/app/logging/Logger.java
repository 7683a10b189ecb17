package app.logging;

import android.content.Context;
import android.util.Log;

import app.payment.session.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stand-in for the payment SDK's logger: each line goes to logcat and to a file per checkout id
 * under the app's files, which clear() deletes.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(Context context, String checkoutId, String level, String message, Environment mode) {
        Log.println("ERROR".equals(level) ? Log.ERROR : Log.INFO, "PaymentSDK", "[" + mode + "] " + message);
        File dir = new File(context.getFilesDir(), "payment-logs");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, checkoutId + ".log"), true)) {
            writer.write(level + " [" + mode + "] " + message + "\n");
        } catch (IOException e) {
            Log.w("PaymentSDK", e);
        }
    }

    public static void error(Context context, String checkoutId, String message, Environment mode) {
        log(context, checkoutId, "ERROR", message, mode);
    }

    public static void clear(Context context) {
        File[] files = new File(context.getFilesDir(), "payment-logs").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
