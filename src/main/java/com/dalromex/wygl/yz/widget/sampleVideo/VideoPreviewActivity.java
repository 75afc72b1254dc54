/*
 * Full-screen player with no title bar that plays a file path given in the intent. It closes with
 * a short message when the path is missing or playback fails. Playback pauses in onPause and stops
 * in onDestroy.
 */
package com.dalromex.wygl.yz.widget.sampleVideo;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.dalromex.wygl.yz.R;

/**
 * Plays the video file named by the "path" extra (an attachment picked for a repair or a
 * suggestion), with the standard play/pause controls.
 */
public class VideoPreviewActivity extends Activity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_video_preview);
        videoView = (VideoView) findViewById(R.id.video_preview);
        String path = getIntent().getStringExtra("path");
        // With a null or empty path, it shows the message and closes before any player setup.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, R.string.widget_video_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(VideoPreviewActivity.this, R.string.widget_video_error, Toast.LENGTH_SHORT).show();
                finish();
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
        videoView.setVideoPath(path);
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing restarts playback when the activity resumes; the user does that through the
        // controls.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Stops playback before the activity is destroyed.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
