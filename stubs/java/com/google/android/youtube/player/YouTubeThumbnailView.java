/*
 * Stand-in for the YouTube Android Player API (no registry serves it here): an image view that fetches no picture; it takes the video id it is given and reports
 * the thumbnail loaded.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

    public String videoId;

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the API key and always reports success on the main thread; the real view may report
     * an initialization failure.
     */
    public void initialize(String apiKey, final OnInitializedListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final YouTubeThumbnailLoader loader = new YouTubeThumbnailLoader() {
            private OnThumbnailLoadedListener loaded;

            public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
                loaded = listener;
            }

            // Reports the thumbnail loaded without fetching any image.
            public void setVideo(final String id) {
                videoId = id;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            loaded.onThumbnailLoaded(YouTubeThumbnailView.this, id);
                        }
                    }
                });
            }

            public void release() {
                loaded = null;
            }
        };
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubeThumbnailView.this, loader);
            }
        });
    }
}
