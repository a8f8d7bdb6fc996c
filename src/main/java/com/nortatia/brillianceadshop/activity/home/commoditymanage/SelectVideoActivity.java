/*
 * Lists the videos on the device newest first, each cell showing a Glide thumbnail and a duration
 * label, and returns the tapped video. loadVideos fills mPaths and mDurations side by side, and
 * VideoAdapter reads both at the same index. select checks that the file still exists and that
 * ThumbnailUtil can produce a first-frame image before returning the video path together with that
 * image's path.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.utils.ThumbnailUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 从相册选一个商品视频（请求 546）：点一个视频即以 RESULT_OK 返回 "data"=视频路径、"ThumbPath"=首帧图片路径。
 */
public class SelectVideoActivity extends BaseAct {

    /**
     * Parallel lists: index i in mPaths and mDurations refers to the same video, so they are
     * filled and cleared together.
     */
    private final List<String> mPaths = new ArrayList<>();
    private final List<Long> mDurations = new ArrayList<>();
    private TextView mTextEmpty;
    private VideoAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "选择视频");
        GridView grid = findViewById(R.id.grid_video);
        mTextEmpty = findViewById(R.id.text_empty);
        mAdapter = new VideoAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(mPaths.get(position));
            }
        });
        // Both outcomes run loadVideos; without permission the failed query is caught there and
        // the grid stays empty.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                loadVideos();
            }

            @Override
            public void fail() {
                ToastUtils.showToast("请允许读取相册的权限");
                loadVideos();
            }
        }, this, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void loadVideos() {
        // Cleared first so that a second load does not duplicate entries.
        mPaths.clear();
        mDurations.clear();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // A row with a null path is skipped along with its duration, which keeps the
                    // two lists aligned.
                    if (path != null) {
                        mPaths.add(path);
                        mDurations.add(cursor.getLong(1));
                    }
                }
            }
        } catch (RuntimeException e) {
            // 没有读取权限时列表为空
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        mTextEmpty.setVisibility(mPaths.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private void select(String path) {
        // The path stored in MediaStore may point to a file that has since gone.
        if (!new File(path).exists()) {
            ToastUtils.showToast("视频文件不存在，请重新选择");
            return;
        }
        String thumbPath = ThumbnailUtil.getVideoThumbnail(path);
        // A null thumbnail path means no frame could be read, so the video is refused.
        if (thumbPath == null) {
            ToastUtils.showToast("无法读取该视频，请重新选择");
            return;
        }
        Intent data = new Intent();
        data.putExtra("data", path);
        data.putExtra("ThumbPath", thumbPath);
        setResult(RESULT_OK, data);
        finish();
    }

    private class VideoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return mPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused and only its contents are replaced.
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectVideoActivity.this).inflate(R.layout.item_select_video, parent, false);
            }
            ImageView image = convertView.findViewById(R.id.image);
            TextView textDuration = convertView.findViewById(R.id.text_duration);
            // Converts milliseconds to whole seconds for an m:ss label: 125000 ms gives 125 s and
            // "2:05"; minutes are not capped, so 3725 s shows "62:05".
            long seconds = mDurations.get(position) / 1000;
            textDuration.setText(String.format(Locale.CHINA, "%d:%02d", seconds / 60, seconds % 60));
            // The same default image is used while loading and when loading fails.
            Glide.with(SelectVideoActivity.this).load(Uri.fromFile(new File(mPaths.get(position))))
                    .placeholder(R.drawable.image_default).error(R.drawable.image_default).into(image);
            return convertView;
        }
    }
}
