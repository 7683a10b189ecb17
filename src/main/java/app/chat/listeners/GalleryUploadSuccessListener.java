/*
 * Handles a successful gallery image upload. With the download Uri it builds an img FileEntity
 * from the Uri string and the given name, and wraps it with the sender and a time string in a
 * MessageEntity. The message is written under a generated key below Chats and the page's order id.
 * A JSON body addressed to the recipient token is then queued on the Volley queue of the shared
 * PreferenceHelper, which is created lazily under a class lock. Any throwable is rethrown without
 * being wrapped.
 */
package app.chat.listeners;

import android.net.Uri;
import android.util.Log;

import app.model.entity.FileEntity;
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

import java.util.Calendar;

import org.json.JSONObject;

public final class GalleryUploadSuccessListener implements OnSuccessListener {
    public final GalleryUploadListener uploadListener;
    /**
     * File name supplied by the creator and stored unchanged in the message.
     */
    public final String name;
    public final ChatPage page;

    public GalleryUploadSuccessListener(GalleryUploadListener uploadListener, String name, ChatPage chatPage) {
        this.uploadListener = uploadListener;
        this.name = name;
        this.page = chatPage;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            Uri uri = (Uri) result;
            Log.e("Upload..", "onSuccess sendFileFirebase");
            String url = uri.toString();
            Intrinsics.checkNotNullExpressionValue(url, "e.toString()");
            // The last FileEntity argument is always empty on this path.
            FileEntity fileEntity = new FileEntity("img", url, name, "");
            UserEntity sender = page.sender;
            String time = String.valueOf(Calendar.getInstance().getTime());
            // Only time, sender and file slots are set, so the entry holds an image and no text or
            // audio.
            MessageEntity messageEntity = new MessageEntity(null, null, time, sender, fileEntity, null, null);
            DatabaseReference databaseReference = page.rootRef;
            Intrinsics.checkNotNull(databaseReference);
            // Each success appends a new child key under the order's chat node; the write is not
            // awaited before the push request is made.
            databaseReference.child("Chats").child(page.getOrderId()).push().setValue(messageEntity);
            Log.d("File..", fileEntity.toString());
            JSONObject notification = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("message",
                    "\u0644\u062f\u064a\u0643 \u0631\u0633\u0627\u0644\u0629 \u062c\u062f\u064a\u062f\u0629 ");
            notification.put("to", page.getRecipientToken());
            notification.put("data", data);
            // The request carries the shared response and error listeners, so the outcome is
            // reported there, not here.
            FcmPushRequest request = new FcmPushRequest(notification, "https://fcm.googleapis.com/fcm/send", NotificationResponseListener.INSTANCE, ErrorLogListener.INSTANCE);
            PreferenceHelper holder;
            synchronized (PreferenceHelper.class) {
                // The helper is built once per process with this page as its context and then
                // reused by every upload listener.
                if (PreferenceHelper.instance == null) {
                    PreferenceHelper.instance = new PreferenceHelper(page);
                }
                holder = PreferenceHelper.instance;
            }
            if (holder.requestQueue == null) {
                holder.requestQueue = Volley.newRequestQueue(holder.context.getApplicationContext());
            }
            holder.requestQueue.add(request);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throwing through an erased type parameter lets a checked JSONException escape a method
        // that declares none.
        throw (T) thrown;
    }
}
