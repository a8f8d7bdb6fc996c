/*
 * Edits an ordered list of detail pictures held in mList. The adapter shows that list directly,
 * and a copy of it is returned when "完成" is tapped. New pictures come from SelectPictureActivity:
 * REQUEST_ADD appends a multi-pick, and REQUEST_INSERT puts a single pick above the row kept in
 * mInsertIndex. upload sends the picked paths one at a time and adds each PicModel to mList only
 * after its upload succeeds, so every picture added here carries a url. Deletion goes through a
 * confirm dialog, and updateEmpty runs after each change to toggle the empty hint.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.AddCommodityDetailsAdapter;
import com.nortatia.brillianceadshop.model.PicModel;
import com.nortatia.brillianceadshop.utils.UploadImgUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情图片（请求 273）：传入 "data"=List&lt;PicModel&gt;（可为空），可添加、在某张上方插入、删除图片；
 * 新图片先上传，url 为上传后的地址；编辑商品时原图片保留 commodityPictureId。
 * 点"完成"以 RESULT_OK 返回 "data"=List&lt;PicModel&gt;。
 */
public class AddCommodityDetailsActivity extends BaseAct {

    /**
     * Request codes that tell the two SelectPictureActivity launches apart in onActivityResult;
     * the insert launch also passes tag "specPic", so the picker returns one path string instead
     * of a list.
     */
    private static final int REQUEST_ADD = 2730;
    private static final int REQUEST_INSERT = 4095;

    private AddCommodityDetailsAdapter mAdapter;
    /**
     * Backing list of the adapter, so changes made here appear after notifyDataSetChanged; it is
     * final so the adapter always holds this same instance.
     */
    private final List<PicModel> mList = new ArrayList<>();
    private TextView mTextEmpty;
    /**
     * 插入图片的位置
     */
    private int mInsertIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_commodity_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "商品详情");
        ActionBarWhite.setRightText(this, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // A new ArrayList is put in the result so the extra is a Serializable list; the
                // cast selects the Serializable overload of putExtra.
                data.putExtra("data", (Serializable) new ArrayList<>(mList));
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // A missing "data" extra simply leaves the list empty.
        List<PicModel> old = (List<PicModel>) getIntent().getSerializableExtra("data");
        if (old != null) {
            mList.addAll(old);
        }

        mTextEmpty = findViewById(R.id.text_empty);
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddCommodityDetailsAdapter(R.layout.item_add_commodity_details, mList);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap goes on only when Utils.isFastClick returns true; otherwise it is dropped.
                if (!Utils.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.text_delete) {
                    deleteDialog(position);
                } else if (view.getId() == R.id.text_insert) {
                    // The row is remembered because the picked picture only comes back later, in
                    // onActivityResult.
                    mInsertIndex = position;
                    Intent intent = new Intent(AddCommodityDetailsActivity.this, SelectPictureActivity.class);
                    intent.putExtra("tag", "specPic");
                    startActivityForResult(intent, REQUEST_INSERT);
                }
            }
        });

        findViewById(R.id.text_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                startActivityForResult(new Intent(AddCommodityDetailsActivity.this, SelectPictureActivity.class), REQUEST_ADD);
            }
        });
        updateEmpty();
    }

    private void deleteDialog(final int position) {
        final NormalDialog dialog = new NormalDialog(this, null, null, "确定删除这张图片吗？");
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // The list can change while the dialog is open, for example when an upload
                // finishes, so the index is checked again before removing.
                if (position >= 0 && position < mList.size()) {
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    updateEmpty();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADD) {
            List<PicModel> picked = (List<PicModel>) data.getSerializableExtra("data");
            if (picked != null && picked.size() > 0) {
                List<String> paths = new ArrayList<>();
                for (PicModel model : picked) {
                    paths.add(model.getPath());
                }
                // Starting at the current size appends in pick order: with 3 pictures already
                // present and 2 picked, they land at 3 and 4.
                upload(paths, 0, mList.size());
            }
        } else if (requestCode == REQUEST_INSERT) {
            String path = data.getStringExtra("data");
            if (path != null && mInsertIndex >= 0) {
                List<String> paths = new ArrayList<>();
                paths.add(path);
                // Inserting at the tapped row pushes that row down, so the new picture appears
                // above it; Math.min clamps the row if the list has shrunk, so a remembered row of
                // 5 with 3 pictures inserts at 3.
                upload(paths, 0, Math.min(mInsertIndex, mList.size()));
            }
        }
    }

    /**
     * 依次上传 paths[index..]，每张成功后放到 position 处
     */
    private void upload(final List<String> paths, final int index, final int position) {
        // Ends the chain once every path has been handled.
        if (index >= paths.size()) {
            dismissLoadingDialog();
            return;
        }
        // Shown again for each picture, so the loading dialog stays up across the whole sequence.
        showLoadingDialog("图片上传中");
        final String path = paths.get(index);
        new UploadImgUtils().uploadImage(path, this, new UploadImgUtils.IObtainUrlCallback() {
            @Override
            public void success(final String url) {
                // List and adapter changes are done on the UI thread, whatever thread the callback
                // arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        PicModel model = new PicModel();
                        model.setPath(path);
                        model.setUrl(url);
                        mList.add(position, model);
                        mAdapter.notifyDataSetChanged();
                        updateEmpty();
                        // The next upload starts only after this picture is in the list, and
                        // position + 1 keeps the pick order: paths A and B starting at 2 give A at
                        // 2 and B at 3.
                        upload(paths, index + 1, position + 1);
                    }
                });
            }

            @Override
            public void error(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure ends the chain: pictures already uploaded stay in the list,
                        // and the remaining paths are not uploaded.
                        dismissLoadingDialog();
                        ToastUtils.showToast("图片上传失败，请重新选择");
                    }
                });
            }
        });
    }

    private void updateEmpty() {
        mTextEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
