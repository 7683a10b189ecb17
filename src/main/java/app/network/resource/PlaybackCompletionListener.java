/*
 * Resets the playback UI when an AudioPlayer finishes playing. It writes the track's full length
 * into the duration view, stops the player, and returns the play button and seek bar to their idle
 * state.
 */
package app.network.resource;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer controller;
    public final MediaPlayer mediaPlayer;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        final AudioPlayer audioPlayer = this.controller;
        final MediaPlayer mp = this.mediaPlayer;
        TextView durationView = audioPlayer.durationView;
        if (durationView != null) {
            // The duration is read before stop() runs, because stop() releases the player and it
            // can no longer report its length afterwards.
            audioPlayer.formatTime(durationView, mp.getDuration());
        }

        // Cancels the progress timer and releases the player, and clears the controller's
        // mediaPlayer so the timer task stops refreshing.
        audioPlayer.stop();

        View playButton = audioPlayer.playButton;
        if (playButton != null) {
            playButton.setActivated(false);
        }

        SeekBar seekBar = audioPlayer.seekBar;
        if (seekBar != null) {
            // Resetting to 0 makes the next play() start from the beginning, since play() seeks to
            // the seek bar's percentage.
            seekBar.setProgress(0);
        }
    }

    public PlaybackCompletionListener(AudioPlayer controller, MediaPlayer mediaPlayer) {
        this.controller = controller;
        this.mediaPlayer = mediaPlayer;
    }
}
