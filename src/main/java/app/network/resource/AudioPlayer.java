package app.network.resource;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Locale;
import java.util.Timer;

public final class AudioPlayer {
    public String filePath;
    public MediaPlayer mediaPlayer;
    public MediaRecorder recorder;
    public Long startTime;
    public Timer timer;
    public TextView durationView;
    public View playButton;
    public SeekBar seekBar;
    public final AppCompatActivity activity;
    public final AudioFileHelper fileHelper;

    public AudioPlayer(AudioFileHelper fileHelper, AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(fileHelper, "fileHelper");
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.fileHelper = fileHelper;
        this.activity = activity;
    }

    /*
    Shows the given time in milliseconds in the text view as minutes and seconds.
    */
    public final void formatTime(TextView textView, long value) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // The milliseconds are a length of time: whole minutes, then the seconds left over.
        textView.setText(String.format(Locale.getDefault(), "%02d:%02d", value / 60000, value / 1000 % 60));
    }

    /*
    Plays the audio at the stored file path, starting from the seekBar position,
    and updates the progress of the seekBar.
    */
    public final void play() {
        final MediaPlayer player = new MediaPlayer();
        // The listener is attached before start, so the end of playback is always caught.
        player.setOnCompletionListener(new PlaybackCompletionListener(this, player));

        try {
            player.setDataSource(this.filePath);
            player.prepare();
            player.start();
            SeekBar seekBar = this.seekBar;
            // Without a seek bar, playback starts at position 0.
            Integer progress = seekBar != null ? seekBar.getProgress() : null;
            int position = 0;
            if (progress != null) {
                int percent = progress;
                // The seek bar holds a percentage: 40 on a 90000 ms clip seeks to 90000*40/100 =
                // 36000 ms.
                position = player.getDuration() * percent / 100;
            }

            player.seekTo(position);
            Timer progressTimer = new Timer();
            // Progress refreshes every 20 ms, starting immediately.
            progressTimer.scheduleAtFixedRate(new PlaybackTimerTask(this), 0L, 20L);
            this.timer = progressTimer;
        } catch (IOException e) {
            Log.e("ChatFragment.TAG", "prepare() failed");
        }

        this.mediaPlayer = player;
    }

    /*
    Cancels the progress timer, then stops and releases the player.
    */
    public final void stop() {
        // The timer is cancelled first so no further task runs against a player being released.
        this.cancelTimer();

        try {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.stop();
                player.release();
            }

            // Clearing the field also makes any task still pending cancel itself.
            this.mediaPlayer = null;
        } catch (RuntimeException e) {
            Log.e("ChatFragment.TAG", "stop() failed");
        }

    }

    /*
    function to cancel the Timer object and set it to null.
    */

    public final void cancelTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        // Calling this again is harmless, since a null timer is skipped.
        this.timer = null;
    }
}
