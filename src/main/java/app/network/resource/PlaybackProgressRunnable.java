/*
 * Runs on the UI thread, posted by the playback timer task, to refresh the seek bar and the
 * elapsed-time text from the current player position. It does nothing once the controller's player
 * is null.
 */
package app.network.resource;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

public final class PlaybackProgressRunnable implements Runnable {
    public final AudioPlayer controller;

    @Override
    public final void run() {
        final AudioPlayer audioPlayer = this.controller;
        MediaPlayer player = audioPlayer.mediaPlayer;
        // When the duration view is missing, the seek bar is skipped too, because both updates sit
        // inside this check.
        if (player != null) {
            TextView durationView = audioPlayer.durationView;
            if (durationView != null) {
                SeekBar seekBar = audioPlayer.seekBar;
                if (seekBar != null) {
                    // Converts the position to a percentage: multiplying before dividing keeps
                    // precision in integer math, so 15000 ms of 60000 ms gives 1500000 / 60000 =
                    // 25.
                    seekBar.setProgress(player.getCurrentPosition() * 100 / player.getDuration());
                }

                audioPlayer.formatTime(durationView, player.getCurrentPosition());
            }
        }
    }

    public PlaybackProgressRunnable(AudioPlayer controller) {
        this.controller = controller;
    }
}
