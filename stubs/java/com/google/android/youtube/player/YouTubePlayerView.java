/*
 * Stand-in for the YouTube Android Player API (no registry serves it here): a view that plays nothing; its player takes the video id and the position it is given
 * and reports them back.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public String videoId;
    public int timeMillis;
    public boolean released;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String apiKey, final YouTubePlayer.OnInitializedListener listener) {
        final YouTubePlayer player = new YouTubePlayer() {
            public void setPlayerStyle(PlayerStyle style) {
            }

            public void loadVideo(String id, int time) {
                videoId = id;
                timeMillis = time;
            }

            public void setFullscreenControlFlags(int flags) {
            }

            public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            }

            public void setOnFullscreenListener(OnFullscreenListener listener) {
            }

            public int getCurrentTimeMillis() {
                return timeMillis;
            }

            public void release() {
                released = true;
            }
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }
}
