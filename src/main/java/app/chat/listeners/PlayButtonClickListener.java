/*
 * Forwards a play button tap, with the message bound at construction, to the chat adapter listener
 * that ChatPage holds in a static field.
 */
package app.chat.listeners;

import android.view.View;

import app.model.entity.MessageEntity;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.ui.chat.ChatFirebaseRecycleAdapter;
import com.prirara.wafierplus.ui.chat.ChatPage;

public final class PlayButtonClickListener implements View.OnClickListener {
    public final MessageEntity model;

    public PlayButtonClickListener(MessageEntity messageEntity) {
        this.model = messageEntity;
    }

    @Override
    public final void onClick(View view) {
        ChatFirebaseRecycleAdapter.ChatAdapterListener listener = ChatPage.chatAdapterListener;
        if (listener == null) {
            // An unset static listener throws an uninitialized property error naming
            // msgAdapterListener instead of failing later with a plain null pointer.
            Intrinsics.throwUninitializedPropertyAccessException("msgAdapterListener");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(view, "it");
        listener.onPlayClicked(view, model);
    }
}
