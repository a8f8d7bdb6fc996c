/*
 * Grid picker over the images on the device. In multi mode the caller's pictures seed mSelected
 * and mOld, the user builds an ordered selection of up to MAX_COUNT, and confirm returns PicModels
 * that reuse the caller's objects. In single mode ("specPic") the first tap returns that path.
 * loadPictures builds the grid after the permission request, which it runs whatever the outcome.
 * Because PictureModel is read-only, picture() rebuilds each cell from JSON whenever the selection
 * changes.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.SelectPictureAdapter;
import com.nortatia.brillianceadshop.model.PicModel;
import com.nortatia.brillianceadshop.model.PictureModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从相册选商品图片。
 * <p>请求 2730：传入 "data"=当前已选的 List&lt;PicModel&gt;，多选（最多 {@link #MAX_COUNT} 张），
 * 完成后以 RESULT_OK 返回 "data"=List&lt;PicModel&gt;（原有的图片保留裁剪路径和地址）。</p>
 * <p>请求 4095：传入 "tag"="specPic"，单选，点一张即返回 "data"=本地路径。</p>
 */
public class SelectPictureActivity extends BaseAct {

    /**
     * 商品主图最多张数
     */
    public static final int MAX_COUNT = 7;

    private GridView mGrid;
    private TextView mTextEmpty;
    private SelectPictureAdapter mAdapter;

    /**
     * 网格里的图片（只读模型，选中状态改变时换成新对象）
     */
    private final List<PictureModel> mPictures = new ArrayList<>();
    /**
     * 已选图片的路径，按选中顺序
     */
    private final List<String> mSelected = new ArrayList<>();
    /**
     * 调用方传入的图片，按路径找回，保留其裁剪路径、上传地址和图片id
     */
    private final Map<String, PicModel> mOld = new LinkedHashMap<>();
    /**
     * 规格图单选
     */
    private boolean isSingle;

    /**
     * Used only by picture() to build PictureModel instances from JSON.
     */
    private final Gson mGson = new Gson();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_picture;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "选择图片");
        mGrid = findViewById(R.id.grid_picture);
        mTextEmpty = findViewById(R.id.text_empty);

        Intent intent = getIntent();
        isSingle = "specPic".equals(intent.getStringExtra("tag"));
        if (!isSingle) {
            List<PicModel> old = (List<PicModel>) intent.getSerializableExtra("data");
            if (old != null) {
                for (PicModel model : old) {
                    // Skips null models, null paths and repeated paths, so each path is in
                    // mSelected at most once.
                    if (model != null && model.getPath() != null && !mOld.containsKey(model.getPath())) {
                        mOld.put(model.getPath(), model);
                        mSelected.add(model.getPath());
                    }
                }
            }
            // Sets the counter from the start, for example "完成(2/7)" when the caller passed two
            // pictures.
            updateConfirm();
        }

        mAdapter = new SelectPictureAdapter(this, mPictures, true);
        mGrid.setAdapter(mAdapter);
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPictureClick(position);
            }
        });

        // Both outcomes load the grid; without permission the failed query is caught inside
        // loadPictures, and only the already selected paths are shown.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                loadPictures();
            }

            @Override
            public void fail() {
                ToastUtils.showToast("请允许读取相册的权限");
                loadPictures();
            }
        }, this, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 读相册图片（新的在前）；已选但不在相册里的图片（如编辑商品时的网络图片）排在最前面
     */
    private void loadPictures() {
        // Selected paths go first, then gallery images newest first; paths.contains drops gallery
        // entries that are already selected.
        List<String> paths = new ArrayList<>();
        for (String path : mSelected) {
            paths.add(path);
        }
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && !paths.contains(path)) {
                        paths.add(path);
                    }
                }
            }
        } catch (RuntimeException e) {
            // 没有读取权限时只显示已选的图片
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        mPictures.clear();
        for (String path : paths) {
            mPictures.add(picture(path));
        }
        mTextEmpty.setVisibility(mPictures.isEmpty() ? View.VISIBLE : View.GONE);
        refresh();
    }

    private void onPictureClick(int position) {
        // In single mode nothing is recorded; the tapped path itself is the result.
        String path = mPictures.get(position).getPath();
        if (isSingle) {
            Intent data = new Intent();
            data.putExtra("data", path);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        // Removing an entry moves every later selection number down: dropping A from A, B, C makes
        // B number 1 and C number 2, which is why every cell is rebuilt afterwards.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else {
            // The limit only stops adding; at MAX_COUNT a picture can still be deselected.
            if (mSelected.size() >= MAX_COUNT) {
                ToastUtils.showToast("最多只能选择" + MAX_COUNT + "张图片");
                return;
            }
            mSelected.add(path);
        }
        for (int i = 0; i < mPictures.size(); i++) {
            mPictures.set(i, picture(mPictures.get(i).getPath()));
        }
        refresh();
        updateConfirm();
    }

    private void refresh() {
        // The second argument is true in single mode, and in multi mode while fewer than MAX_COUNT
        // pictures are selected.
        mAdapter.setList(mPictures, isSingle || mSelected.size() < MAX_COUNT);
    }

    private void updateConfirm() {
        // Registered again after each change so the label shows the current count.
        ActionBarWhite.setRightText(this, "完成(" + mSelected.size() + "/" + MAX_COUNT + ")", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * 按选中顺序返回；原有的图片用原来的对象
     */
    private void confirm() {
        ArrayList<PicModel> result = new ArrayList<>();
        for (String path : mSelected) {
            // Pictures the caller did not pass get a new PicModel with only the path set.
            PicModel model = mOld.get(path);
            if (model == null) {
                model = new PicModel();
                model.setPath(path);
            }
            result.add(model);
        }
        Intent data = new Intent();
        data.putExtra("data", (Serializable) result);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * PictureModel 只有读方法，由 json 生成：路径、选中序号（从 1 起）、是否选中
     */
    private PictureModel picture(String path) {
        // An unselected path has index -1, which gives sort 0 and select false; the first selected
        // path gets sort 1.
        int index = mSelected.indexOf(path);
        JsonObject json = new JsonObject();
        json.addProperty("path", path);
        json.addProperty("sort", index + 1);
        json.addProperty("select", index >= 0);
        return mGson.fromJson(json, PictureModel.class);
    }
}
