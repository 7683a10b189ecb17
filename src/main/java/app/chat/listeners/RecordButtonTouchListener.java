/*
 * Drives the chat's combined send and record button from raw touch events. When the button is
 * activated, a release sends the typed text. Otherwise a press starts a MediaRecorder into a new
 * file, and the release stops it and uploads the file if it lasted over one second. Recording
 * state is shared with the page's AudioPlayer through its recorder, filePath and startTime fields,
 * and startTime first holds the start instant, then the elapsed time. Pressed state is updated for
 * every event, and returning true keeps the whole gesture coming here.
 */
package app.chat.listeners;

import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.network.resource.AudioFileHelper;
import app.network.resource.AudioPlayer;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.chat.ChatPage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class RecordButtonTouchListener implements View.OnTouchListener {
    public final ChatPage page;

    public RecordButtonTouchListener(ChatPage chatPage) {
        this.page = chatPage;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        boolean activated = view.isActivated();
        if (activated) {
            // Activated button sends the typed text message on release
            // Action 1 is ACTION_UP, so text is sent only on release.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && view.isActivated()) {
                EditText messageEditText = page.messageEditText;
                Intrinsics.checkNotNull(messageEditText);
                // Text must be longer than one character: "ok" is sent, while a single "k" only
                // shows the TypeMessage toast.
                if (messageEditText.getText().toString().length() > 1) {
                    page.sendMessage();
                    EditText editText = page.messageEditText;
                    Intrinsics.checkNotNull(editText);
                    editText.setText("");
                } else {
                    Toast.makeText(page, page.getString(R.string.TypeMessage), Toast.LENGTH_LONG).show();
                }
            }
        } else if (!activated) {
            // Without record permission, a press only asks for it with request code 108; nothing
            // is recorded, and a new press is needed once it is granted.
            if (ContextCompat.checkSelfPermission(this.page, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.page, new String[]{"android.permission.RECORD_AUDIO"}, 108);
            } else {
                // Press starts recording, release stops it and uploads the audio
                int action = motionEvent.getAction();
                String outputPath = null;
                // Events other than DOWN and UP, such as MOVE, change no recording state.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        AudioPlayer audioHelper = page.getAudioHelper();
                        Number startTime = audioHelper.startTime;
                        if (startTime != null) {
                            long start = startTime.longValue();
                            // The start instant is replaced by the elapsed time: started at 10000
                            // and released at 12500, startTime becomes 2500, which passes the
                            // check below.
                            audioHelper.startTime = System.currentTimeMillis() - start;
                        }
                        try {
                            MediaRecorder recorder = audioHelper.recorder;
                            if (recorder != null) {
                                recorder.stop();
                                recorder.release();
                            }
                            audioHelper.recorder = null;
                        } catch (RuntimeException e) {
                            // A failed stop is only logged; the upload check still runs with the
                            // elapsed time already stored.
                            Log.e("ChatFragment.TAG", "stop() failed");
                        }
                        // The path from the last press decides whether anything is sent; a null
                        // path from a failed file setup skips the upload.
                        String audioFilePath = page.getAudioHelper().filePath;
                        if (audioFilePath != null) {
                            Long recordedTime = page.getAudioHelper().startTime;
                            // A null time, left by a failed start, becomes 0 and fails the length
                            // check.
                            long duration = recordedTime == null ? 0L : recordedTime.longValue();
                            Log.e("ggg", audioFilePath);
                            // Recordings of one second or less, for example 800, start no upload.
                            if (duration > 1000L) {
                                // Voice files go into the images folder of the storage bucket,
                                // named after the local file.
                                StorageReference storageReference = page.getStorage().getReferenceFromUrl("gs://chat-storage.example").child("images");
                                Intrinsics.checkNotNullExpressionValue(storageReference, "storage.getReferenceFromUrl(STORAGE_PATH).child(STORAGE_FOLDER)");
                                File file = new File(audioFilePath);
                                Uri uri = Uri.fromFile(file);
                                StorageReference fileReference = storageReference.child(file.getName());
                                Intrinsics.checkNotNullExpressionValue(fileReference, "storageReference.child(file.name)");
                                Log.e("Upload..", "Asyntask...");
                                // putFile uploads from the local file Uri, and listeners added
                                // right after still receive the result if the task has already
                                // finished.
                                StorageTask uploadTask = fileReference.putFile(uri);
                                Intrinsics.checkNotNullExpressionValue(uploadTask, "imageGalleryRef.putFile(selectedImageUri)");
                                uploadTask.addOnFailureListener(AudioUploadFailureLogger.INSTANCE);
                                // Upload results go to the failure logger or to
                                // AudioUploadListener, which carries the duration.
                                uploadTask.addOnCompleteListener(new AudioUploadListener(fileReference, file, duration, page));
                            }
                        }
                    }
                } else {
                    AudioPlayer audioHelper = page.getAudioHelper();
                    MediaRecorder recorder = new MediaRecorder();
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    // MediaRecorder requires the source, then the output format, before the output
                    // file and encoder are set; changing this order makes the later setters throw.
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    AudioFileHelper fileHelper = audioHelper.fileHelper;
                    Objects.requireNonNull(fileHelper);
                    File file;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Millisecond precision gives presses within the same second separate file
                        // names.
                        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.ROOT).format(new Date());
                        Intrinsics.checkNotNullExpressionValue(timeStamp, "SimpleDateFormat(dateFormat, Locale.ROOT).format(Date())");
                        File directory = fileHelper.getAudioDirectory(fileHelper.context, "Records");
                        file = new File(directory, "AUDIO_" + timeStamp + ".m4a");
                    } catch (IOException e) {
                        e.printStackTrace();
                        file = null;
                    }
                    if (file != null) {
                        outputPath = file.getAbsolutePath();
                    }
                    // filePath is overwritten on every press, and is null when no file could be
                    // made, so release only ever uploads the latest recording.
                    audioHelper.filePath = outputPath;
                    recorder.setOutputFile(outputPath);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    try {
                        recorder.prepare();
                        recorder.start();
                        // This is set only after a successful start. If prepare or start fails,
                        // the recorder is released and the time cleared, so release sends nothing.
                        audioHelper.startTime = System.currentTimeMillis();
                    } catch (IOException | IllegalStateException e) {
                        Log.e("ChatFragment.TAG", "prepare() failed");
                        recorder.release();
                        recorder = null;
                        audioHelper.startTime = null;
                    }
                    // After a failed start the field is stored as null, so the stop step on
                    // release does nothing.
                    audioHelper.recorder = recorder;
                }
            }
        }
        // Pressed feedback runs whatever the mode or permission, and returning true claims the
        // gesture so the later UP event reaches this listener.
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                view.setPressed(false);
            }
        } else {
            view.setPressed(true);
        }
        return true;
    }
}
