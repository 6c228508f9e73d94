/* Stand-in for the YouTube Android Player API (no registry serves it here): loads one video's thumbnail into a thumbnail view. */
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {

    enum ErrorReason { UNKNOWN }

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason reason);
    }

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    void setVideo(String videoId);

    void release();
}
