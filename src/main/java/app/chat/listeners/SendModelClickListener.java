package app.chat.listeners;

import android.view.View;

import app.model.entity.MessageEntity;

import c.x.c.j_2;

import com.prirara.wafierplus.ui.chat.ChatFirebaseRecycleAdapter;
import com.prirara.wafierplus.ui.chat.ChatPage;

/**
 * Forwards a click on a message to the static listener on ChatPage, passing the clicked view and
 * this message.
 */
public final class SendModelClickListener implements View.OnClickListener {
    public final MessageEntity model;

    public SendModelClickListener(MessageEntity messageEntity) {
        this.model = messageEntity;
    }

    @Override
    public final void onClick(View view) {
        MessageEntity messageEntity = this.model;
        j_2.e(messageEntity, "$model");
        ChatPage.Companion companion = ChatPage.Companion;
        ChatFirebaseRecycleAdapter.MessageAdapterListener listener = ChatPage.msgAdapterListener;
        // An unset listener ends the click with an exception instead of skipping it.
        if (listener == null) {
            j_2.l("msgAdapterListener");
            throw null;
        }
        j_2.d(view, "it");
        listener.onMessageClick(view, messageEntity);
    }
}
