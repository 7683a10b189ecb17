/*
 * Forwards the start and end of a seek bar drag to the chat adapter's listener, together with the
 * message bound at construction, so the listener can tell which message's bar moved.
 */
package app.chat.listeners;

import android.widget.SeekBar;

import app.model.entity.MessageEntity;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.ui.chat.ChatFirebaseRecycleAdapter;

public final class MessageSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ChatFirebaseRecycleAdapter.ChatAdapterListener listener;
    public final MessageEntity model;

    public MessageSeekBarListener(ChatFirebaseRecycleAdapter.ChatAdapterListener messageAdapterListener, MessageEntity messageEntity) {
        this.listener = messageAdapterListener;
        this.model = messageEntity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes during a drag are not forwarded; the listener hears only touch start
        // and stop.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // The same MessageEntity goes with both calls, so start and stop always refer to one
        // message.
        this.listener.onSeekBarStartTracking(seekBar, this.model);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        this.listener.onSeekBarStopTracking(seekBar, this.model);
    }
}
