package app.chat.listeners

import android.view.View
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout

import app.model.entity.MessageEntity

import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.chat.ChatFirebaseRecycleAdapter
import com.prirara.wafierplus.ui.chat.ChatPage

/**
 * Connects chat rows to the single shared page.audioHelper player. The activated state of a row's
 * play button marks the row that is currently playing. Pressing play on a different row first
 * stops playback and deactivates the previous button, then binds the helper to the new row's seek
 * bar, duration text and audio URL.
 */
class ChatAudioListener(val page: ChatPage) : ChatFirebaseRecycleAdapter.ChatAdapterListener {
    override fun onPlayClicked(view: View, item: MessageEntity) {
        // When a different row is pressed, the old playback stops and its button is cleared, so
        // only one button stays activated.
        if (page.audioHelper.playButton != view) {
            page.audioHelper.stop()
            if (page.audioHelper.playButton != null)
                page.audioHelper.playButton?.isActivated = false
        }

        // An inactive button means start playing. The stop call just before play resets any
        // earlier helper state.
        if (!view.isActivated) {
            page.audioHelper.playButton = view
            page.audioHelper.seekBar =
                (view.parent as ConstraintLayout).findViewById(R.id.seekBar)
            page.audioHelper.durationView =
                (view.parent as ConstraintLayout).findViewById(R.id.audioTimeTextView)
            // The !! throws NullPointerException if the message has no audio.
            page.audioHelper.filePath = item.audio!!.url
            page.audioHelper.stop()
            page.audioHelper.play()
            view.isActivated = true
        } else {
            page.audioHelper.stop()
            view.isActivated = false
        }
    }

    override fun onSeekBarStopTracking(seekBar: SeekBar, item: MessageEntity) {
        val parent = seekBar.parent as ConstraintLayout
        // Without a play button in the row, a seek change does nothing.
        val playButton = parent.findViewById<View>(R.id.playButton) ?: return

        // While playing, a seek change restarts playback: the timer is cancelled, then stop and
        // play.
        if (playButton.isActivated) {
            page.audioHelper.cancelTimer()
            page.audioHelper.stop()
            page.audioHelper.play()
        } else {
            // The progress is scaled by audio size using integer division: progress 50 with size
            // 120 gives (50 * 120) / 100 = 60.
            val progress = (seekBar.progress * item.audio!!.size ) / 100
            page.audioHelper.formatTime(parent.findViewById(R.id.audioTimeTextView), progress)
        }
    }

    override fun onSeekBarStartTracking(seekBar: SeekBar, item: MessageEntity) {
        val parent = seekBar.parent as ConstraintLayout
        // Only a playing row's timer is cancelled while the user drags. onSeekBarStopTracking then
        // stops and restarts playback.
        if (parent.findViewById<View>(R.id.playButton).isActivated) {
            page.audioHelper.cancelTimer()
        }
    }
}
