/*
 * Plays one video, named by the "path" extra, in a VideoView with a standard MediaController. Web
 * addresses are played as given, and any other string is treated as a local file path. Playback
 * pauses in onPause and is released in onDestroy.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.R;

import java.io.File;

/**
 * 播放商品视频："path" 为本地路径或网址。
 */
public class PreviewVideoActivity extends BaseAct {

    private VideoView mVideoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "视频预览");
        mVideoView = findViewById(R.id.video_view);

        String path = getIntent().getStringExtra("path");
        // A null or empty path shows a toast and closes the screen before any playback is set up.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast("视频不存在");
            finish();
            return;
        }
        Uri uri = path.startsWith("http://") || path.startsWith("https://")
                ? Uri.parse(path) : Uri.fromFile(new File(path));

        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.showToast("视频播放失败");
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and does not call a completion listener.
                return true;
            }
        });
        mVideoView.setVideoURI(uri);
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) {
            // stopPlayback releases the media player when the screen is destroyed.
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
