package app.ui.orders;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.CompoundButton;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state, so one shared instance serves every switch. Playback state lives in the "music"
 * key in Hawk and in HomeFragment's static player.
 */
public final class MusicToggleListener implements CompoundButton.OnCheckedChangeListener {

    public static final MusicToggleListener instance = new MusicToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");

        // Toggles the stored music preference and stops or starts playback accordingly
        if (Intrinsics.areEqual(Hawk.get("music", "1"), "1")) {
            Hawk.put("music", "0");
            try {
                MediaPlayer mediaPlayer = HomeFragment.mediaPlayer;

                if (mediaPlayer == null) {
                    // With no player yet, this throws and the empty catch swallows it, so only the
                    // flag changes.
                    Intrinsics.throwUninitializedPropertyAccessException("mp");
                    throw null;
                }
                // After release the player cannot be reused. The other branch always creates a
                // fresh one.
                mediaPlayer.release();
                HomeFragment.mediaPlayer = null;
            } catch (Exception exception) {
            }
        } else {
            Hawk.put("music", "1");
            startMusic();
        }
    }

    /**
     * Starts the home music for the switch and for Home's load: a fresh looping player on
     * HomeFragment.music, unless the setting is off or a player already plays.
     */
    public static void startMusic() {
        MediaPlayer playing = HomeFragment.mediaPlayer;
        if (Intrinsics.areEqual(Hawk.get("music", "1"), "1") && (playing == null || !playing.isPlaying())) {
            try {
                MediaPlayer player = new MediaPlayer();
                // The new player is stored before setup, so the next stop reaches this instance
                // even if setup fails.
                HomeFragment.mediaPlayer = player;

                player.setLooping(true);
                try {
                    MediaPlayer current = HomeFragment.mediaPlayer;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mp");
                        throw null;
                    }


                    String music = HomeFragment.music;
                    // If no home response has set the music URL yet, the throw is caught below and
                    // nothing plays, though the flag already reads on.
                    if (music == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("music");
                        throw null;
                    }

                    current.setDataSource(music);
                    MediaPlayer preparing = HomeFragment.mediaPlayer;

                    if (preparing == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mp");
                        throw null;
                    }
                    // The stream buffers off the main thread. Once ready it plays if it is still
                    // Home's player and the music is still on; a player replaced meanwhile is let go.
                    preparing.setOnPreparedListener(prepared -> {
                        if (prepared == HomeFragment.mediaPlayer && Intrinsics.areEqual(Hawk.get("music", "1"), "1")) {
                            prepared.start();
                        } else {
                            prepared.release();
                        }
                    });
                    preparing.prepareAsync();

                } catch (IOException e) {
                    // Only I/O failures from setDataSource are logged. Any other error is
                    // swallowed by the outer catch.
                    Log.e("gg", "prepare() failed");
                }
            } catch (Exception e) {
            }
        }
    }
}
