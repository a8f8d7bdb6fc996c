/*
 * Shows a list of PicModel images in a PicPreview pager and adapts the surrounding controls to the
 * "tag" extra. "select" shows a selection title and a confirm bar, "proxy_review" shows the update
 * title with the first picture's name and no delete, and any other tag shows the update title with
 * a position counter. The pager reports page changes so the counters follow swipes. A delete is
 * confirmed in a dialog and marks the list as changed. The changed list goes back as the "data"
 * result through the update back image, when the list empties, or on system back for the "add"
 * tag.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.PicModel;
import com.nortatia.brillianceadshop.view.preview.PicPreview;
import com.my.base.commonui.base.BaseAct;

import java.io.Serializable;
import java.util.List;

public class PreviewActivity extends BaseAct
{
    @Bind(R.id.text_select_index)
    TextView textSelectIndex;         // 选择页 - 当前索引

    @Bind(R.id.view_select_title)
    View viewSelectTitle;

    @Bind(R.id.text_update_index)
    TextView textUpdateIndex;         // 修改页 - 当前索引

    @Bind(R.id.view_update_title)
    View viewUpdateTitle;

    @Bind(R.id.view_select_boom)
    View viewSelectBoom;

    // 图片预览
    @Bind(R.id.pic_view)
    PicPreview picView;

    // 完成按钮 - 选择页
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    @Bind(R.id.text_update_delete)
    TextView text_update_delete;

    // 数据
    private List<PicModel> mImgs;

    /**
     * Mode string read once in initData and compared again on every page change and back press.
     */
    private String mTag;
    // 是否修改过
    private boolean isUpdate;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_preview;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            int pos = intent.getIntExtra("pos", 0);
            mTag = intent.getStringExtra("tag");
            mImgs = (List<PicModel>) intent.getSerializableExtra("data");

            if (mImgs != null && mImgs.size() > 0)
            {
                if(mTag.equals("select"))
                {
                    viewSelectTitle.setVisibility(View.VISIBLE);
                    viewSelectBoom.setVisibility(View.VISIBLE);
                    viewUpdateTitle.setVisibility(View.GONE);

                    // Positions arrive zero-based and are shown one-based: pos 0 with 3 images
                    // shows 1. The button counts all images, so it reads 完成(3) whatever the page.
                    textSelectIndex.setText(String.valueOf(pos + 1));
                    btnConfirm.setText("完成(" + mImgs.size() + ")");
                }
                else if(mTag.equals("proxy_review"))
                {
                    viewSelectTitle.setVisibility(View.GONE);
                    viewSelectBoom.setVisibility(View.GONE);
                    viewUpdateTitle.setVisibility(View.VISIBLE);

                    text_update_delete.setVisibility(View.GONE);

                    textUpdateIndex.setText(mImgs.get(0).getPicName());
                }
                else
                {
                    viewSelectTitle.setVisibility(View.GONE);
                    viewSelectBoom.setVisibility(View.GONE);
                    viewUpdateTitle.setVisibility(View.VISIBLE);

                    // E.g. pos 2 of 5 images shows 3/5.
                    textUpdateIndex.setText(pos + 1 + "/" + mImgs.size());
                }
            }

            // Runs whether or not the list had items; the title setup above is skipped for a null
            // or empty list.
            picView.init(getSupportFragmentManager(), mImgs, pos, mTag);
            picView.setOnChangeLis(new PicPreview.OnChangeLis()
            {
                @Override
                public void onChange(int position)
                {
                    // Only select mode keeps its own counter on a swipe; every other tag,
                    // proxy_review included, switches the title to the position/count form.
                    if(mTag.equals("select"))
                    {
                        textSelectIndex.setText(String.valueOf(position + 1));
                        btnConfirm.setText("完成(" + mImgs.size() + ")");
                    }
                    else
                    {
                        textUpdateIndex.setText(position + 1 + "/" + mImgs.size());
                    }
                }
            });
        }
    }

    @OnClick({R.id.btn_confirm, R.id.image_select_back, R.id.image_update_back, R.id.text_update_delete})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Confirm returns RESULT_OK with no data, so the caller gets no list from this path.
            case R.id.btn_confirm:                          // 完成
            {
                setResult(RESULT_OK);
                finish();
                break;
            }

            case R.id.image_select_back:                    // 返回 - 选择页
            {
                finish();
                break;
            }

            case R.id.image_update_back:                    // 返回 - 修改页
            {
                // The list goes back only after a delete; otherwise the activity closes without
                // setting a result here.
                if(isUpdate)
                {
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) mImgs);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            }

            case R.id.text_update_delete:                   // 删除当前图片
            {
                if (mImgs != null && mImgs.size() > 0)          // 有数据 才能删除
                   normalDialog();
                break;
            }
        }
    }

    /**
     *  常规对话框
     */
    private void normalDialog()
    {
        String content = "确定删除这张图片吗？";
        final NormalDialog dialog = new NormalDialog(PreviewActivity.this, null, null, content);
        dialog.show();
        // The first listener only dismisses the dialog; the second performs the delete.
        dialog.setOnBtnClickL(
                new OnBtnClickL()
                {
                    @Override
                    public void onBtnClick()
                    {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL()
                {
                    @Override
                    public void onBtnClick()
                    {
                        // deleteCurrent returns the page now shown, and the counter is rebuilt
                        // from it and the current size of mImgs, e.g. 1/2 after deleting one of
                        // three.
                        int pos = picView.deleteCurrent();
                        if (mImgs != null && mImgs.size() > 0)
                            textUpdateIndex.setText(pos + 1 + "/" + mImgs.size());
                        if(!isUpdate)
                            isUpdate = true;

                        // When no image is left, the list goes back and the screen closes because
                        // there is nothing to preview; isUpdate is always true at this point.
                        if(mImgs == null || mImgs.size() <= 0)
                        {
                            if(isUpdate)
                            {
                                Intent intent = new Intent();
                                intent.putExtra("data", (Serializable) mImgs);
                                setResult(RESULT_OK, intent);
                            }
                            finish();
                        }

                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onBackPressed()
    {
        // System back returns the list only for the add tag; with other tags, deletions go back
        // only through the update back image or by emptying the list.
        if(mTag.equals("add") && isUpdate)
        {
            Intent intent = new Intent();
            intent.putExtra("data", (Serializable) mImgs);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
