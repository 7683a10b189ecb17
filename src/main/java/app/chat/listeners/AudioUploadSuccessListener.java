/*
 * Runs once an audio upload has produced its download Uri. It stores a voice message for the chat
 * and then asks for a push notification to the other side. The Uri string, the local file's name
 * and the duration handed in by the creator form an AudioEntity inside a MessageEntity. That
 * message is written under a new key beneath Chats and the page's order id. A JSON body addressed
 * to the page's recipient token is then queued on the Volley queue of the shared PreferenceHelper,
 * which is built on first use. Any throwable from these steps leaves onSuccess unchanged.
 */
package app.chat.listeners;

import android.net.Uri;
import android.util.Log;

import app.model.entity.AudioEntity;
import app.model.entity.MessageEntity;
import app.model.entity.UserEntity;
import app.network.resource.ErrorLogListener;
import app.network.resource.FcmPushRequest;
import app.network.resource.NotificationResponseListener;
import app.network.resource.PreferenceHelper;

import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.ui.chat.ChatPage;

import java.io.File;
import java.util.Calendar;

import org.json.JSONObject;

public final class AudioUploadSuccessListener implements OnSuccessListener {
    public final AudioUploadListener uploadListener;
    public final File file;
    /**
     * Recording length given by the creator, stored unchanged in the AudioEntity.
     */
    public final long duration;
    public final ChatPage page;

    public AudioUploadSuccessListener(AudioUploadListener uploadListener, File file, long duration, ChatPage chatPage) {
        this.uploadListener = uploadListener;
        this.file = file;
        this.duration = duration;
        this.page = chatPage;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            Uri uri = (Uri) result;
            Log.e("Upload..", "onSuccess sendFileFirebase");
            String url = uri.toString();
            Intrinsics.checkNotNullExpressionValue(url, "e.toString()");
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "file.name");
            AudioEntity audioEntity = new AudioEntity("audio", url, name, duration);
            UserEntity sender = page.sender;
            // The time is the Date's default toString text, so its form follows the device's time
            // zone and locale rather than a fixed pattern.
            String time = String.valueOf(Calendar.getInstance().getTime());
            // Only the time, sender and audio slots are filled; the text and file slots stay null.
            MessageEntity messageEntity = new MessageEntity(null, null, time, sender, null, null, audioEntity);
            DatabaseReference databaseReference = page.rootRef;
            Intrinsics.checkNotNull(databaseReference);
            // push() creates a fresh child key, so each upload adds a message instead of
            // overwriting one; the write is not awaited before the notification is built.
            databaseReference.child("Chats").child(page.getOrderId()).push().setValue(messageEntity);
            Log.d("File..", audioEntity.toString());
            JSONObject notification = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("message",
                    "\u0644\u062f\u064a\u0643 \u0631\u0633\u0627\u0644\u0629 \u0635\u0648\u062a\u064a\u0629 \u062c\u062f\u064a\u062f\u0629");
            notification.put("to", page.getRecipientToken());
            notification.put("data", data);
            FcmPushRequest request = new FcmPushRequest(notification, "https://fcm.googleapis.com/fcm/send", NotificationResponseListener.INSTANCE, ErrorLogListener.INSTANCE);
            PreferenceHelper holder;
            // The class lock keeps two callbacks from each building a helper; the queue check
            // below runs outside it.
            synchronized (PreferenceHelper.class) {
                if (PreferenceHelper.instance == null) {
                    PreferenceHelper.instance = new PreferenceHelper(page);
                }
                holder = PreferenceHelper.instance;
            }
            if (holder.requestQueue == null) {
                // The queue is made once from the helper's application context and reused by every
                // later request.
                holder.requestQueue = Volley.newRequestQueue(holder.context.getApplicationContext());
            }
            holder.requestQueue.add(request);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
