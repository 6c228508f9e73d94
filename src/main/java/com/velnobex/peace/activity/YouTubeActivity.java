/*
 * A YouTube player screen that plays one video from a start position given by the caller and
 * reports a position back. onCreate reads the video id, the start time and an API key from
 * manifest metadata, then starts player initialization; the success callback loads the video and
 * wires the listeners. Going fullscreen or pressing Back ends the screen with a seek_time result
 * after releasing the player, and onDestroy releases it if neither did. Each resume sends an
 * analytics screen view.
 */
package com.velnobex.peace.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.velnobex.peace.R;
import com.velnobex.peace.TempobetsuApplication;
import com.velnobex.peace.databinding.ActivityYoutubeBinding;
import com.velnobex.peace.util.LogUtil;

public class YouTubeActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    private final String TAG = "YouTubeActivity";
    private ActivityYoutubeBinding mBinding;
    private YouTubePlayer mPlayer;
    /**
     * Set from the video_id extra; when it is empty the player is never initialized and the screen
     * stays blank.
     */
    private String mVideoID = null;
    /**
     * Start position in milliseconds, read from the seek_time extra, with a default of 0.
     */
    private int mSeekTime = 0;
    /**
     * True from the end of playback until the next start; it decides whether the fullscreen result
     * resumes at 0 or at the current position.
     */
    private boolean isEnded = false;

    private final String name = YouTubeActivity.class.getSimpleName();
    private Tracker mTracker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");

        TempobetsuApplication application = (TempobetsuApplication) getApplication();
        mTracker = application.getDefaultTracker();

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_youtube);
        mBinding.setYoutube(this);

        mVideoID = getIntent().getStringExtra("video_id");
        mSeekTime = getIntent().getIntExtra("seek_time", 0);
        ApplicationInfo appliInfo = null;
        try {
            appliInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both a video id and the app's manifest info are needed; without them initialization
        // never runs and neither player callback fires.
        if (!TextUtils.isEmpty(mVideoID) && appliInfo != null) {
            // The key is read from the application metadata under YOUTUBE_API_KEY.
            final String API_KEY = appliInfo.metaData.getString("YOUTUBE_API_KEY");
            mBinding.youtubeView.initialize(API_KEY, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume() ");

        if (mTracker != null) {
            LogUtil.i(TAG, "Setting screen name: " + name);
            // The screen name is the class name with an Image~ prefix, for example
            // Image~YouTubeActivity.
            mTracker.setScreenName("Image~" + name);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    protected void onDestroy() {
        // mPlayer is null if the player was released on Back or on going fullscreen, so it is not
        // released twice.
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mBinding != null) {
            mBinding.unbind();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult youTubeInitializationResult) {
        LogUtil.d(TAG, "onInitializationFailure()");
        String errorMessage = youTubeInitializationResult.toString();
        // Recoverable failures get the library's error dialog. Other failures show a toast with
        // the failure text substituted into the message.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this, 0).show();
        } else {
            String error = String.format(getString(R.string.error_msg_while_displaying_youtube), errorMessage);
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
                                        boolean wasRestored) {

        LogUtil.d(TAG, "onInitializationSuccess() seekTime : " + mSeekTime);
        // Setup runs only for a fresh player; when the player is restored, nothing is loaded or
        // wired here.
        if (!wasRestored) {
            mPlayer = youTubePlayer;
            mPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            mPlayer.loadVideo(mVideoID, mSeekTime);
            // With the custom-layout flag the player leaves the layout alone, so a fullscreen
            // request is handled only by the listener below.
            mPlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
            mPlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                @Override
                public void onLoading() {
                }

                @Override
                public void onLoaded(String s) {
                }

                @Override
                public void onAdStarted() {
                }

                @Override
                public void onVideoStarted() {
                    isEnded = false;
                }

                @Override
                public void onVideoEnded() {
                    isEnded = true;
                }

                @Override
                public void onError(YouTubePlayer.ErrorReason errorReason) {
                }
            });
            mPlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean isFullScreen) {
                    LogUtil.d(TAG, "onFullscreen isFullScreen : " + isFullScreen + ",play time : " + mPlayer.getCurrentTimeMillis() + "ms");
                    // Entering fullscreen closes this screen and hands the position back. For
                    // example, 83000 ms into an unfinished video gives seek_time 83000, while a
                    // finished video gives 0 so playback restarts. Leaving fullscreen does
                    // nothing.
                    if (isFullScreen) {
                        Intent intent = new Intent();
                        if (isEnded) {
                            intent.putExtra("seek_time", 0);
                        } else {
                            intent.putExtra("seek_time", mPlayer.getCurrentTimeMillis());
                        }
                        setResult(RESULT_OK, intent);

                        // Cleared after release, so onDestroy does not release it again.
                        mPlayer.release();
                        mPlayer = null;
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.d(TAG, "onKeyDown() keyCode: " + keyCode + " ,event : " + event);

        // Back always reports seek_time 0, and releases the player first if it is still held.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            Intent intent = new Intent();
            intent.putExtra("seek_time", 0);
            setResult(RESULT_OK, intent);
            finish();
        }

        return false;
    }
}
