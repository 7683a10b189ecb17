package app.network.resource;

import java.util.Timer;
import java.util.TimerTask;

public final class PlaybackTimerTask extends TimerTask {
    public final AudioPlayer controller;

    /*
    Override of run() function for a timer task to update the progress of media player.
   */
    @Override
    public void run() {
        AudioPlayer audioPlayer = this.controller;
        // Once the player is cleared, the task cancels its own timer so it stops firing.
        if (audioPlayer.mediaPlayer == null) {
            Timer timer = audioPlayer.timer;
            if (timer != null) {
                timer.cancel();
            }
        } else {
            // The timer runs on its own thread, so view updates are posted to the UI thread.
            audioPlayer.activity.runOnUiThread(new PlaybackProgressRunnable(audioPlayer));
        }

    }

    public PlaybackTimerTask(AudioPlayer controller) {
        this.controller = controller;
    }
}
