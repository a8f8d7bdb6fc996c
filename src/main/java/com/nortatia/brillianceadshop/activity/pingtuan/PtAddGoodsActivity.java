/*
 * Runs the screen for adding or editing a product: carousel pictures with one optional video,
 * name, category, minimum order, detail pictures, spec rows and shelf status. initData reads the
 * mode from the intent and restores a locally saved draft through getCommodityInfo, or, when
 * editing without a matching draft, loads the product from the server; it then builds the spec
 * list and picture grid. Child screens return picks through onActivityResult, cutPic crops
 * pictures one at a time, and updateImg uploads each file before its URL is used. submit validates
 * everything and sends either a new or an updated product body.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.AddCommodityDetailsActivity;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.CropImageActivity;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.LeastActivity;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.PreviewActivity;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.PreviewVideoActivity;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.SelectPictureActivity;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.SelectVideoActivity;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.UnitActivity;
import com.nortatia.brillianceadshop.adapter.CommodityPictureAdapter;
import com.nortatia.brillianceadshop.adapter.CommoditySpecAdapter;
import com.nortatia.brillianceadshop.api.body.ptbody.PtSubmitGoodsBody;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.CommodityPictureBean;
import com.nortatia.brillianceadshop.bean.CommoditySpecBean;
import com.nortatia.brillianceadshop.bean.LeastBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtGoodsDetailsBean;
import com.nortatia.brillianceadshop.bean.ptbean.SpecTypeBean;
import com.nortatia.brillianceadshop.model.AllUnitsModel;
import com.nortatia.brillianceadshop.model.CommodityInfo;
import com.nortatia.brillianceadshop.model.PicModel;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.ThumbnailUtil;
import com.nortatia.brillianceadshop.utils.UploadImgUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.FixedHeightGridView;
import com.nortatia.brillianceadshop.view.RecyclerViewDisableOnTouch;
import com.nortatia.brillianceadshop.view.dialog.LimitedPromotionDiaLog;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PtAddGoodsActivity extends BaseAct implements CommodityPictureAdapter.OnClickDelete, AdapterView.OnItemClickListener{
    @Bind(R.id.grid_commodity_picture)
    FixedHeightGridView gridCommodityPicture;
    @Bind(R.id.edit_commodity_name)
    EditText editCommodityName;
    @Bind(R.id.edit_tb_name)
    EditText editTbName;
    @Bind(R.id.text_classify)
    TextView textClassify;
    @Bind(R.id.text_unit)
    TextView textUnit;
    @Bind(R.id.text_details)
    TextView textDetails;
    @Bind(R.id.recycler_commodity_spec)
    RecyclerViewDisableOnTouch recyclerCommoditySpec;
    @Bind(R.id.switch_button_open)
    SwitchButton switchButtonOpen;
    @Bind(R.id.text_save)
    TextView textSave;
    @Bind(R.id.view_unit)
    View viewUnit;
    @Bind(R.id.view_least)
    View viewLeast;
    @Bind(R.id.text_least)
    TextView textLeast;
    @Bind(R.id.view_tb)
    View viewTb;
    @Bind(R.id.line_tb)
    View lineTb;
    @Bind(R.id.edit_guige)
    EditText editGuige;
    @Bind(R.id.line_gg)
    View linegg;
    @Bind(R.id.view_guige)
    LinearLayout viewGuige;

    private CommodityPictureAdapter mCommodityPictureAdapter;
    private CommoditySpecAdapter mSpecAdapter;
    /**
     * Tiles shown in the picture grid, told apart by type: 1 is the add-picture tile, 2 the
     * add-video tile, 3 a picture and 4 the video thumbnail. onItemClick and the add and delete
     * helpers branch on these numbers.
     */
    private List<CommodityPictureBean> mPictureList;
    /**
     * Carousel pictures in the order picked. Each entry carries a local path, an optional cropped
     * path and, after upload, the URL that submit sends.
     */
    private List<PicModel> mImgs;
    /**
     * Detail pictures returned by AddCommodityDetailsActivity or parsed from the server. submit
     * requires at least one and sends their URLs.
     */
    private List<PicModel> mCommodityPic;
    /**
     * Rows for the spec list; every change here is followed by a refresh of mSpecAdapter.
     */
    private List<CommoditySpecBean> mSpecList;
    /**
     * mVideoPath is the video location used for preview, mVideoThumbPath its thumbnail, and
     * mVideoUrl the uploaded URL. The grid shows the video tile only when both path and URL are
     * set.
     */
    private String mUnit, mType, mVideoPath, mVideoThumbPath,mVideoUrl;
    /**
     * isOnShelf is 1 or 0 and follows the switch. pIndex and pType hold the tile awaiting delete
     * confirmation. cutIndex is the mImgs index being cropped, -1 when no crop run is active.
     * specIndex is the spec row waiting for its picture, -1 when none. flog comes from the intent
     * in edit mode.
     */
    private int isOnShelf = 1, pIndex = -1, pType = -1, cutIndex = -1, specIndex = -1,mCommodityCategoriesId,flog,mTypeId;
    private LeastBean least;
    private int mUnitId;
    private long mGoodsId,mSaveGoodsId;//当前编辑的商品ID，保存的商品ID
    private int mVideoPathId;//视频ID
    private String guigeType;
    private SpecTypeBean mBean;
    private PtSubmitGoodsBody ptBean;

    /**
     * Dialog tags: normalDialog's button handlers branch on them. updateImg branches on sTag, vTag
     * and the literal "cut".
     */
    private String dTag = "delete", cTag = "clear", eTag = "exit",sTag="spec",vTag="video",aTag="add",bTag="bTag";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_commodity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mType = intent.getStringExtra("type");
        final PtAddGoodsActivity activity = this;
        // In edit mode the save-draft button is hidden and proid must hold a number, since
        // Long.parseLong throws otherwise. flog defaults to -1 and later decides isOnShelf in
        // initEditCommodity.
        if (mType != null && mType.equals("COMMODITY_INFO_TYPE_EDIT")) {
            ActionBarWhite.setTitle(this, "编辑商品");
            textSave.setVisibility(View.GONE);
            mGoodsId = Long.parseLong(intent.getStringExtra("proid"));
            flog = intent.getIntExtra("flog", -1);
        } else if (mType != null && mType.equals("COMMODITY_INFO_TYPE_ADD")) {
            ActionBarWhite.setTitle(this, "添加商品");
            textSave.setVisibility(View.VISIBLE);

        }
        // These visibilities are the same in both modes: they show the minimum-order row and the
        // spec-type field, and hide viewUnit, viewTb and lineTb.
        viewUnit.setVisibility(View.GONE);
        viewLeast.setVisibility(View.VISIBLE);
        viewTb.setVisibility(View.GONE);
        lineTb.setVisibility(View.GONE);
        viewGuige.setVisibility(View.VISIBLE);
        linegg.setVisibility(View.VISIBLE);

        // The back arrow leaves at once when the form is empty. It discards the stored draft only
        // when that draft belongs to this session: add mode, or a draft saved for the goods ID
        // being edited. Otherwise it asks for confirmation through the eTag dialog.
        ActionBarWhite.showBack(this, v -> {
            if (activity.isEmptyData()) {
                if (activity.mType.equals("COMMODITY_INFO_TYPE_ADD") || activity.mSaveGoodsId == activity.mGoodsId){
                    /*添加商品 + 保存商品信息ID == 编辑商品的ID*/
                    UserManager.clearCommodityInfo();
                }
                activity.finish();
            } else {
                String content;
                if (activity.mType.equals("COMMODITY_INFO_TYPE_ADD")){
                    content = "确定要放弃添加商品吗？";
                }else{
                    content = "确定要放弃编辑商品吗？";
                }
                activity.normalDialog(content, null, null, activity.eTag);
            }
        });
        // Clear does nothing on an empty form; otherwise the cTag dialog asks before
        // clearCommodityInfo runs.
        ActionBarWhite.setRightText(this, "清空", v -> {
            if (activity.isEmptyData()){
                return;
            }
            String content = "需要清空商品信息吗？";
            activity.normalDialog(content, null, null, activity.cTag);
        });

        // getCommodityInfo must run first, because it may fill mSpecList, mPictureList and
        // isOnShelf from the draft, which the init calls and the switch setup below read. Server
        // loads it starts finish later and call back into the adapters created here.
        getCommodityInfo();
        initCommoditySpec();
        initCommodityPicture();
        if (isOnShelf == 1) {
            switchButtonOpen.setChecked(true);
        } else {
            switchButtonOpen.setChecked(false);
        }
        // The listener is registered after the initial setChecked, so restoring the state does not
        // fire it. From then on each toggle writes 1 or 0 into isOnShelf.
        switchButtonOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isOnShelf = 1;
                } else {
                    isOnShelf = 0;
                }
            }
        });
        editCommodityName.addTextChangedListener(new DecimalInputTextWatcher(editCommodityName, 30));
        editTbName.addTextChangedListener(new DecimalInputTextWatcher(editTbName, 30));

    }

    @OnClick({R.id.text_confirm, R.id.text_classify, R.id.text_unit, R.id.text_details, R.id.text_save, R.id.view_least, R.id.view_add_commodity_spec})
    public void onViewClicked(View view) {
        // Utils.isFastClick returning false makes the click be ignored. This adds a second
        // debounce on top of the binder's listener, and every branch below sits behind it.
        if (!Utils.isFastClick()) {
            return;
        }
        // Each child screen is started with its own request code, which onActivityResult matches
        // to pick its branch. The details and minimum-order screens receive the current values so
        // they can be edited.
        switch (view.getId()) {
            case R.id.text_confirm:
                submit();
                break;
            case R.id.text_save:
                saveCommodityInfo();
                break;
            case R.id.view_add_commodity_spec:
                addCommoditySpec();
                break;
            case R.id.text_details:
                Intent xqIntent = new Intent(this, AddCommodityDetailsActivity.class);
                xqIntent.putExtra("data", (Serializable) mCommodityPic);
                startActivityForResult(xqIntent, 273);
                break;
            case R.id.text_unit:
                Intent uIntent = new Intent(this, UnitActivity.class);
                startActivityForResult(uIntent, 3549);
                break;
            case R.id.text_classify:
                Intent flIntent = new Intent(this, PtGoodsCategoriesActivity.class);
                startActivityForResult(flIntent, 3822);
                break;
            case R.id.view_least:
                Intent leastIntent = new Intent(this, LeastActivity.class);
                leastIntent.putExtra("least",least);
                startActivityForResult(leastIntent,819);
                break;
            default:
                break;
        }
    }

    private void initCommoditySpec() {
        if (mSpecList == null) {
            mSpecList = new ArrayList<>();
        }
        // The list always keeps at least one row, so an empty form still shows one blank spec row
        // marked as new.
        if (mSpecList.size() <= 0) {
            CommoditySpecBean bean = new CommoditySpecBean();
            bean.setNew(true);
            mSpecList.add(bean);
        }
        // A new adapter is built when none exists, which clearCommodityInfo forces by nulling it
        // together with mSpecList. Otherwise the existing adapter is refreshed.
        if (mSpecAdapter == null) {
            recyclerCommoditySpec.setLayoutManager(new LinearLayoutManager(this));
            mSpecAdapter = new CommoditySpecAdapter(R.layout.item_commodity_spec, mSpecList, mType,"pt");
            recyclerCommoditySpec.setAdapter(mSpecAdapter);
        } else {
            mSpecAdapter.notifyDataSetChanged();
        }
        // The child-click listener is set again on every call. It routes the row's picture,
        // picture-delete and row-delete buttons.
        mSpecAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.isFastClick()) {
                    return;
                }
                // The soft keyboard is hidden first, so it is closed before another screen opens
                // or rows shift.
                View v = getWindow().peekDecorView();
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                if (view.getId() == R.id.image_spec) {
                    // specIndex records which row asked for a picture. The 4095 result and
                    // updateImg's spec branch write to that row and then reset it to -1.
                    specIndex = position;
                    Intent intent = new Intent(PtAddGoodsActivity.this, SelectPictureActivity.class);
                    intent.putExtra("tag", "specPic");
                    startActivityForResult(intent, 4095);
                } else if (view.getId() == R.id.image_delete_spec_pic) {
                    // Clearing both the local address and the uploaded URL makes submit treat the
                    // row as incomplete until a new picture is uploaded.
                    List<CommoditySpecBean> list = mSpecAdapter.getData();
                    CommoditySpecBean bean = list.get(position);
                    bean.setSpecPictureAddress("");
                    bean.setUrlPath("");
                    mSpecAdapter.setData(position, bean);
                } else if (view.getId() == R.id.image_delete_spec) {
                    // The last remaining row cannot be deleted, which keeps the one-row minimum of
                    // initCommoditySpec.
                    if (mSpecAdapter.getData().size() > 1) {
                        mSpecList.remove(position);
                        mSpecAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Appends a blank row marked new. initCommoditySpec runs first when the list does not exist
     * yet, so there is an adapter to notify.
     */
    private void addCommoditySpec() {
        if (mSpecList == null) {
            initCommoditySpec();
        }
        CommoditySpecBean bean = new CommoditySpecBean();
        bean.setNew(true);
        mSpecList.add(bean);
        mSpecAdapter.notifyDataSetChanged();
    }




    private void initCommodityPicture() {
        if (mPictureList == null) {
            mPictureList = new ArrayList<>();
        }
        // An empty grid gets the two placeholder tiles: [add-picture, add-video].
        if (mPictureList.size() <= 0) {
            CommodityPictureBean bean = new CommodityPictureBean("", R.drawable.image_add_picture, 1);
            mPictureList.add(bean);
            bean = new CommodityPictureBean("", R.drawable.image_add_video, 2);
            mPictureList.add(bean);
        } else if (mPictureList.size() < 8) {
            boolean isType1 = false, isType2 = false, isType4 = false;
            for (int i = mPictureList.size() - 1; i >= 0; i--) {
                if (mPictureList.get(i).getType() == 1) {
                    isType1 = true;
                } else if (mPictureList.get(i).getType() == 2) {
                    isType2 = true;
                } else if (mPictureList.get(i).getType() == 4) {
                    isType4 = true;
                }
                if (isType1 && isType2 && isType4) {
                    break;
                }
            }
            // With fewer than seven tiles, an add-picture tile is ensured, placed before an
            // existing add-video tile or else at the end; then the video slot is filled. Example:
            // three pictures with no placeholders become [p, p, p, add-picture], then [p, p, p,
            // add-picture, add-video] when no video is set, or [p, p, p, video, add-picture] when
            // both video path and URL are set.
            if (mPictureList.size() < 7) {
                if (!isType1) {
                    if (!isType2) {
                        CommodityPictureBean bean = new CommodityPictureBean("", R.drawable.image_add_picture, 1);
                        mPictureList.add(bean);
                    } else {
                        CommodityPictureBean bean = new CommodityPictureBean("", R.drawable.image_add_picture, 1);
                        mPictureList.add(mPictureList.size() - 1, bean);
                    }
                }
                if (!isType4) {
                    if (!TextUtils.isEmpty(mVideoPath) && !TextUtils.isEmpty(mVideoUrl)) {
                        CommodityPictureBean bean = new CommodityPictureBean(mVideoThumbPath, 0, 4);
                        mPictureList.add(mPictureList.size() - 1, bean);
                    } else if (!isType2) {
                        CommodityPictureBean bean = new CommodityPictureBean("", R.drawable.image_add_video, 2);
                        mPictureList.add(bean);
                    }
                }
            } else {
                // At exactly seven tiles only the video slot is filled, by appending the video
                // tile or the add-video tile, and no add-picture tile is added.
                if (!isType4) {
                    if (!TextUtils.isEmpty(mVideoPath) && !TextUtils.isEmpty(mVideoUrl)) {
                        CommodityPictureBean bean = new CommodityPictureBean(mVideoThumbPath, 0, 4);
                        mPictureList.add(bean);
                    } else if (!isType2) {
                        CommodityPictureBean bean = new CommodityPictureBean("", R.drawable.image_add_video, 2);
                        mPictureList.add(bean);
                    }
                }
            }
        }
        // The adapter is built on the first call and handed the list on later calls, since callers
        // replace mPictureList with new lists.
        if (mCommodityPictureAdapter == null) {
            mCommodityPictureAdapter = new CommodityPictureAdapter(this, mPictureList, this);
            gridCommodityPicture.setAdapter(mCommodityPictureAdapter);
        } else {
            mCommodityPictureAdapter.setList(mPictureList);
        }
        gridCommodityPicture.setOnItemClickListener(this);
    }

    private void addCommodityPicture(String url, int type) {
        // A null list is first rebuilt with its placeholders, so the index arithmetic below always
        // has at least two tiles to work with.
        if (mPictureList == null) {
            initCommodityPicture();
        }
        CommodityPictureBean bean = new CommodityPictureBean(url, 0, type);
        // A video tile goes before the add-picture tile when that tile is second to last, else
        // before the last tile; the last tile is then removed. Example: [p, add-picture,
        // add-video] becomes [p, video, add-picture, add-video], then [p, video, add-picture].
        if (type == 4) {
            if (mPictureList.get(mPictureList.size() - 2).getType() == 1) {
                mPictureList.add(mPictureList.size() - 2, bean);
            } else {
                mPictureList.add(mPictureList.size() - 1, bean);
            }
            mPictureList.remove(mPictureList.size() - 1);
        } else {
            // A picture goes before the last two tiles. At nine tiles one entry is dropped to keep
            // eight: the last tile if it is add-picture, otherwise the second to last. Example:
            // [six pictures, add-picture, add-video] becomes [seven pictures, add-picture,
            // add-video], then [seven pictures, add-video].
            mPictureList.add(mPictureList.size() - 2, bean);
            if (mPictureList.size() == 9) {
                if (mPictureList.get(mPictureList.size() - 1).getType() == 1) {
                    mPictureList.remove(mPictureList.size() - 1);
                } else {
                    mPictureList.remove(mPictureList.size() - 2);
                }
            }
        }
        mCommodityPictureAdapter.setList(mPictureList);
    }

    private void deleteCommodityPicture(int position, int type) {
        if (mPictureList == null) {
            return;
        }
        if (position >= mPictureList.size()) {
            return;
        }
        // Only picture (3) and video (4) tiles can be deleted; placeholders and out-of-range
        // positions are ignored.
        if (type != 3 && type != 4) {
            return;
        }
        // Deleting the video clears all three video fields, so isEmptyData and submit no longer
        // see a video, and puts an add-video tile at the end.
        if (type == 4) {
            if (position < mPictureList.size()) {
                mPictureList.remove(position);
                mVideoPath = null;
                mVideoUrl = null;
                mVideoThumbPath = null;
                CommodityPictureBean bean = new CommodityPictureBean("", R.drawable.image_add_video, 2);
                mPictureList.add(bean);
            }
        } else {
            CommodityPictureBean removed = mPictureList.remove(position);
            LogUtils.d("xxx","mPictureList size "+mPictureList.size());
            if (mImgs != null && mImgs.size() > 0) {
                // Grid positions need not match mImgs indices, so the image is found by its path.
                String url = removed.getUrl();
                for (int i = 0; i < mImgs.size(); i++) {
                    PicModel model = mImgs.get(i);
                    if (url != null && (url.equals(model.getCutPath()) || url.equals(model.getPath()) || url.equals(model.getUrl()))) {
                        mImgs.remove(i);
                        break;
                    }
                }
            }
            // If the grid had been full, no add-picture tile remains, so one is restored before a
            // trailing add-video tile or at the end. Example: [seven pictures, add-video] minus
            // one picture gives [six pictures, add-picture, add-video].
            boolean isHave = false;
            for (int i = 0; i < mPictureList.size(); i++) {
                if (mPictureList.get(i).getType() == 1) {
                    isHave = true;
                }
            }
            if (!isHave) {
                if (mPictureList.get(mPictureList.size() - 1).getType() == 2) {
                    CommodityPictureBean bean = new CommodityPictureBean("", R.drawable.image_add_picture, 1);
                    mPictureList.add(mPictureList.size() - 1, bean);
                } else {
                    CommodityPictureBean bean = new CommodityPictureBean("", R.drawable.image_add_picture, 1);
                    mPictureList.add(bean);
                }
            }
        }
        mCommodityPictureAdapter.setList(mPictureList);
    }

    @Override
    public void delete(int position, int type) {
        // Called by the grid adapter's delete button. Position and type wait in pIndex and pType
        // until the dTag dialog's second button runs deleteCommodityPicture.
        pIndex = position;
        pType = type;

        String content;
        if (pType == 4) {
            content = "确定要删除这个视频吗？";
        } else {
            content = "确定要删除这张图片吗？";
        }
        normalDialog(content, null, null, dTag);
    }

    /**
     * Shows a two-button dialog whose actions depend on tag. For delete, clear and exit, the
     * action sits on the second button and the first only dismisses; after a submit, aTag and bTag
     * give each button its own action.
     */
    private void normalDialog(String content, String left, String right, String tag) {
        final NormalDialog dialog = new NormalDialog(this,left,right,content);
        // The after-add dialog cannot be dismissed by back or by an outside touch, so one of its
        // two actions is always taken.
        if (tag.equals(aTag)){
            /*是否允许点击其它任何地方取消*/
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // For aTag the first button clears the form for another product; for bTag it
                // closes the screen.
                if (tag.equals(aTag)) {
                    clearCommodityInfo();
                }else if (tag.equals(bTag)){
                    finish();
                }
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if (tag.equals(dTag)) {
                    deleteCommodityPicture(pIndex, pType);
                } else if (tag.equals(cTag)) {
                    clearCommodityInfo();
                }else if (tag.equals(eTag)){
                    // Leaving drops the stored draft only when it is this session's: add mode, or
                    // a draft saved for the goods being edited. A draft for another product stays
                    // stored.
                    if (mType.equals("COMMODITY_INFO_TYPE_ADD") || mSaveGoodsId == mGoodsId){
                        /*添加商品 + 保存商品信息ID == 编辑商品的ID*/
                        UserManager.clearCommodityInfo();
                    }
                    finish();
                } else if (tag.equals(aTag)){
                    // Only the non-edit path opens the product management list; both paths then
                    // drop the session draft and close.
                    if (mType == null || !mType.equals("COMMODITY_INFO_TYPE_EDIT")) {
                        /*只有添加商品才直接跳转*/
                        Intent intent = new Intent(PtAddGoodsActivity.this,PtGoodsManageActivity.class);
                        intent.putExtra("tag","add");
                        startActivity(intent);
                    }
                    if (mType.equals("COMMODITY_INFO_TYPE_ADD") || mSaveGoodsId == mGoodsId){
                        /*添加商品 + 保存商品信息ID == 编辑商品的ID*/
                        UserManager.clearCommodityInfo();
                    }
                    finish();
                }else if (tag.equals(bTag)){
                    finish();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!Utils.isFastClick()) {
            return;
        }
        // The tapped tile's type selects the action. Type 1 picks pictures and passes the current
        // ones, 2 picks a video, 3 previews the pictures at the tapped position for editing, and
        // any other type plays mVideoPath.
        int type = mPictureList.get(position).getType();
        if (type == 1) {
            Intent intent = new Intent(this, SelectPictureActivity.class);
            intent.putExtra("data", (Serializable) mImgs);
            startActivityForResult(intent, 2730);
        } else if (type == 2) {
            Intent vIntent = new Intent(this, SelectVideoActivity.class);
            startActivityForResult(vIntent, 546);
        } else if (type == 3) {
            Intent tntent = new Intent(this, PreviewActivity.class);
            tntent.putExtra("data", (Serializable) mImgs);
            tntent.putExtra("tag", "add");
            tntent.putExtra("pos", position);
            startActivityForResult(tntent, 3276);
        } else {
            Intent intent = new Intent(this, PreviewVideoActivity.class);
            intent.putExtra("path", mVideoPath);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture selection returns the whole new list. The grid is discarded and rebuilt: the
        // video tile is re-added first if an uploaded video exists, the placeholders are created,
        // and cutPic then adds tiles for already cropped pictures and crops the rest.
        if (requestCode == 2730 && resultCode == RESULT_OK) {
            mImgs = (List<PicModel>) data.getSerializableExtra("data");

            if (mPictureList != null && mPictureList.size() > 0) {
                mPictureList.clear();
                mPictureList = null;
            }

            if (!TextUtils.isEmpty(mVideoUrl) && !TextUtils.isEmpty(mVideoPath)){
                addCommodityPicture(mVideoThumbPath, 4);
            }

            if (mPictureList == null) {
                initCommodityPicture();
            }

            if (mImgs != null && mImgs.size() > 0) {
                cutPic();
            }

        } else if (requestCode == 3003 && resultCode == RESULT_OK) {
            // A crop result belongs to mImgs[cutIndex]. The cropped path is stored and uploaded,
            // cutIndex moves to the next picture, and cutPic continues the run. This picture's
            // tile appears only when its upload succeeds.
            String resultPath = data.getStringExtra("output");

            /*经过裁剪后的图片路径*/
            if (cutIndex != -1){
                mImgs.get(cutIndex).setCutPath(resultPath);
                updateImg(resultPath,"cut");
                cutIndex++;
            }
            cutPic();

        } else if (requestCode == 3276 && resultCode == RESULT_OK) {
            // Preview returns the possibly edited list. The grid is rebuilt from it with no
            // cropping or upload, using each picture's cropped path when present and its original
            // path otherwise.
            mImgs = (List<PicModel>) data.getSerializableExtra("data");
            if (mPictureList != null && mPictureList.size() > 0) {
                mPictureList.clear();
                mPictureList = null;
            }

            if (!TextUtils.isEmpty(mVideoUrl) && !TextUtils.isEmpty(mVideoPath)){
                addCommodityPicture(mVideoThumbPath, 4);
            }

            if (mImgs != null && mImgs.size() > 0) {
                for (PicModel model : mImgs) {
                    if (model.getCutPath() != null && !TextUtils.isEmpty(model.getCutPath())){
                        addCommodityPicture(model.getCutPath(), 3);
                    }else {
                        addCommodityPicture(model.getPath(), 3);
                    }
                }
            } else {
                // With no pictures and no video tile re-added, the grid still needs its
                // placeholders.
                if (mPictureList == null) {
                    initCommodityPicture();
                }
            }
        } else if (requestCode == 3549 && resultCode == RESULT_OK) {
            mUnit = data.getStringExtra("unit");
            // mUnitId falls back to 0 when the extra is missing.
            mUnitId = data.getIntExtra("unitId",0);
            if (mUnit != null && !TextUtils.isEmpty(mUnit)) {
                textUnit.setText(mUnit);
            }
        } else if (requestCode == 3822 && resultCode == RESULT_OK) {
            // The submitted category (mTypeId) and the draft's category ID both take the same
            // typeId extra.
            mTypeId = data.getIntExtra("typeId",0);
            String typeName = data.getStringExtra("typeName");
            mCommodityCategoriesId = data.getIntExtra("typeId",0);
            if (!TextUtils.isEmpty(typeName)) {
                textClassify.setText(typeName);
            }
        } else if (requestCode == 4095 && resultCode == RESULT_OK) {
            // A spec picture is ignored when no row is waiting for one (specIndex -1). Otherwise
            // it is uploaded and written to that row by updateImg.
            String picAddress = data.getStringExtra("data");
            if (picAddress != null && !TextUtils.isEmpty(picAddress)) {
                if (specIndex == -1) {
                    return;
                }
                updateImg(picAddress,sTag);
            }
        } else if (requestCode == 273 && resultCode == RESULT_OK) {
            // textDetails only marks whether detail pictures exist. isEmptyData reads that text,
            // while submit checks mCommodityPic itself.
            mCommodityPic = (List<PicModel>) data.getSerializableExtra("data");
            if (mCommodityPic != null && mCommodityPic.size() > 0) {
                for (int i = 0; i < mCommodityPic.size(); i++) {
                    LogUtils.i("XXX", mCommodityPic.get(i).toString());
                }
                textDetails.setText("已添加");
            }else{
                textDetails.setText("");
            }
        } else if (requestCode == 546 && resultCode == RESULT_OK) {
            // The video is uploaded first; mVideoUrl and the video tile are set only in
            // updateImg's success branch.
            mVideoPath = data.getStringExtra("data");
            mVideoThumbPath = data.getStringExtra("ThumbPath");
            updateImg(mVideoPath,vTag);
        }else if (requestCode == 819 && resultCode == RESULT_OK) {
            // The minimum-order setting also supplies the retail unit ID that submit sends.
            least = (LeastBean) data.getSerializableExtra("least");
            mUnitId = least.getUnitId();
            if (least != null) {
                textLeast.setText("已设置");
            }
        }
    }

    /**
     * Crops pictures one per visit. Starting at cutIndex (0 on a fresh run), it adds tiles for
     * pictures already cropped and launches CropImageActivity for the first uncropped one, then
     * returns until the 3003 result resumes it. Example: with three pictures where only the first
     * is cropped, the first call adds its tile and crops index 1. The next result moves cutIndex
     * to 2 and crops it. The third result sets cutIndex to 3, which equals the size, so it resets
     * to -1.
     */
    private void cutPic(){
        if (mImgs != null && mImgs.size() > 0) {
            if (cutIndex == -1) {
                cutIndex = 0;
            }
            if (cutIndex == mImgs.size()) {
                cutIndex = -1;
                return;
            }
            for (int i = cutIndex; i < mImgs.size(); i++) {
                if (mImgs.get(i).getCutPath() == null || TextUtils.isEmpty(mImgs.get(i).getCutPath())) {
                    cutIndex = i;
                    Intent intent = new Intent(this, CropImageActivity.class);
                    // The read-permission flag lets the crop screen open the file URI it is given.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setData(Uri.fromFile(new File(mImgs.get(cutIndex).getPath())));
                    startActivityForResult(intent, 3003);
                    return;
                } else {
                    addCommodityPicture(mImgs.get(i).getCutPath(), 3);
                }
            }
            // Reaching the end without launching a crop ends the run.
            cutIndex = -1;
        }
    }

    @Override
    public void onBackPressed() {
        // Applies the same rule as the action-bar back arrow: it leaves directly when isEmptyData
        // holds and otherwise asks through the eTag dialog.
        if (isEmptyData()) {
            if (mType.equals("COMMODITY_INFO_TYPE_ADD") || mSaveGoodsId == mGoodsId){
                /*添加商品 + 保存商品信息ID == 编辑商品的ID*/
                UserManager.clearCommodityInfo();
            }
            super.onBackPressed();
        } else {
            String content;
            if (mType.equals("COMMODITY_INFO_TYPE_ADD")){
                content = "确定要放弃添加商品吗？";
            }else{
                content = "确定要放弃编辑商品吗？";
            }
            normalDialog(content, null, null, eTag);
        }
    }

    /**
     * Resets the form. Existing lists are emptied and nulled, then the init methods rebuild them
     * with placeholders and one blank spec row. Text fields and IDs return to their defaults, and
     * the stored draft is dropped when it belongs to this session.
     */
    private void clearCommodityInfo() {
        if (mImgs != null) {
            mImgs.clear();
            mImgs = null;
        }
        if (mPictureList != null) {
            mPictureList.clear();
            mPictureList = null;
            initCommodityPicture();
        }
        if (mSpecList != null) {
            // Nulling the adapter makes initCommoditySpec build a new one around the new list.
            mSpecAdapter = null;
            mSpecList.clear();
            mSpecList = null;
            initCommoditySpec();
        }
        if (mCommodityPic != null) {
            mCommodityPic.clear();
            mCommodityPic = null;
            textDetails.setText("");
        }
        editCommodityName.setText("");
        editTbName.setText("");
        mUnit = "";
        textUnit.setText("");
        textClassify.setText("");
        textLeast.setText("");
        editGuige.setText("");

        mVideoThumbPath = "";
        mVideoPath = "";
        mVideoUrl = "";
        mCommodityCategoriesId = 0;
        mTypeId = 0;
        pIndex = -1;
        pType = -1;
        cutIndex = -1;
        mUnitId = 0;
        least = null;

        if (mType.equals("COMMODITY_INFO_TYPE_ADD") || mSaveGoodsId == mGoodsId){
            /*添加商品 + 保存商品信息ID == 编辑商品的ID*/
            UserManager.clearCommodityInfo();
        }
    }

    /**
     * Reports whether nothing has been entered. It returns false at the first sign of input, and
     * the back handlers, the clear button and saveCommodityInfo all depend on it.
     */
    private boolean isEmptyData() {
        if (mImgs != null && mImgs.size() > 0) {
            return false;
        }

        if (mCommodityPic != null && mCommodityPic.size() > 0){
            return false;
        }

        // A spec row counts as input when it has a name or a positive retail, experience or tb
        // price, stock count or discount, so the blank row added by initCommoditySpec does not.
        if (mSpecList != null && mSpecList.size() > 0) {
            if (mSpecAdapter != null) {
                List<CommoditySpecBean> data = mSpecAdapter.getData();
                if (data.size() > 0) {
                    for (CommoditySpecBean bean:data) {
                        if (!TextUtils.isEmpty(bean.getSpecName())){
                            return false;
                        }

                        if (!TextUtils.isEmptys(bean.getRetailPrice()) && bean.getRetailPrice() > 0){
                            return false;
                        }

                        if (!TextUtils.isEmptys(bean.getExperiencePrice()) && bean.getExperiencePrice() > 0){
                            return false;
                        }

                        if (!TextUtils.isEmptys(bean.getTbPrice()) && bean.getTbPrice() > 0){
                            return false;
                        }

                        if (!TextUtils.isEmptys(bean.getStockCount()) && bean.getStockCount() > 0){
                            return false;
                        }

                        if (!TextUtils.isEmptys(bean.getSkuDiscount()) && bean.getSkuDiscount() > 0){
                            return false;
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(editCommodityName.getText().toString())){
            return false;
        }

        if (!TextUtils.isEmpty(editTbName.getText().toString())){
            return false;
        }

        if (!TextUtils.isEmpty(textClassify.getText().toString())){
            return false;
        }

        // Identity 3 is judged by the minimum-order text; any other identity is judged by the unit
        // text.
        if (UserManager.getChooseIdentity() == 3){
            if (!TextUtils.isEmpty(textLeast.getText().toString())){
                return false;
            }
        }else{
            if (!TextUtils.isEmpty(textUnit.getText().toString())){
                return false;
            }
        }

        if (!TextUtils.isEmpty(textDetails.getText().toString())){
            return false;
        }

        if (!TextUtils.isEmpty(mVideoPath)){
            return false;
        }

        return true;
    }

    private void getCommodityInfo() {
        String commodityJson = UserManager.getCommodityInfo();
        // The draft is the Gson JSON of CommodityInfo written by saveCommodityInfo, and it is used
        // only when it was saved in the same mode.
        if (commodityJson != null && !TextUtils.isEmpty(commodityJson)) {
            Gson g = new Gson();
            CommodityInfo commodityInfo = g.fromJson(commodityJson, CommodityInfo.class);
            LogUtils.d("xxx","commodityInfo : "+commodityInfo.toString());
            String type = commodityInfo.getType();
            if (!TextUtils.isEmpty(type) && type.equals(mType)) {
                mSaveGoodsId = commodityInfo.getGoodsId();
                // In edit mode, a draft for a different product is left stored and this product is
                // loaded from the server instead.
                if (type.equals("COMMODITY_INFO_TYPE_EDIT") && mSaveGoodsId != mGoodsId){
                    /*当编辑商品的时候，但是保存商品信息的ID不等于编辑商品的ID*/
                    String goodsId = ""+mGoodsId;
                    ptGoodsDetails(goodsId);
                    return;
                }

                // The restored lists replace the fields before initData builds the adapters from
                // them.
                mPictureList = commodityInfo.getPictureList();
                mImgs = commodityInfo.getImgs();
                mSpecList = commodityInfo.getSpecList();
                String commodityName = commodityInfo.getCommodityName();
                if (!TextUtils.isEmptys(commodityName)) {
                    editCommodityName.setText(commodityName);
                }
                String tbName = commodityInfo.getTbName();
                if (!TextUtils.isEmptys(tbName)) {
                    editTbName.setText(tbName);
                }

                String classify = commodityInfo.getClassify();
                if (!TextUtils.isEmptys(classify)) {
                    textClassify.setText(classify);
                    mCommodityCategoriesId = commodityInfo.getCommodityCategoriesId();
                    mTypeId = commodityInfo.getTypeId();
                }
                mUnit = commodityInfo.getUnit();
                if (!TextUtils.isEmptys(mUnit)) {
                    textUnit.setText(mUnit);
                }

                least = commodityInfo.getLeast();
                if (least != null){
                    textLeast.setText("已设置");
                }

                mCommodityPic = commodityInfo.getCommodityPic();
                if (mCommodityPic != null && mCommodityPic.size() > 0){
                    textDetails.setText("已添加");
                }

                guigeType = commodityInfo.getGuigeType();
                if (!TextUtils.isEmpty(guigeType)){
                    editGuige.setText(guigeType);
                }

                mVideoUrl = commodityInfo.getVideoUrl();
                mVideoPath = commodityInfo.getVideoPath();
                mVideoThumbPath = commodityInfo.getVideoThumbPath();
                mVideoPathId = commodityInfo.getVideoPathId();
                mUnitId = commodityInfo.getUnitId();

                // initData reads isOnShelf right after this call to set the switch.
                isOnShelf = commodityInfo.getIsOnShelf();
            } else if ("COMMODITY_INFO_TYPE_EDIT".equals(mType)) {
                ptGoodsDetails("" + mGoodsId);
            }
        }else{
            // With no draft, editing loads from the server and adding starts empty.
            if (mType.equals("COMMODITY_INFO_TYPE_EDIT")){
                String goodsId = ""+mGoodsId;
                ptGoodsDetails(goodsId);
            }
        }
    }

    /**
     * Stores the whole form, including upload URLs and picture lists, as one JSON draft tagged
     * with mode and goods ID. getCommodityInfo can then restore it only for the same mode and,
     * when editing, the same product. An empty form saves nothing and the screen stays open.
     */
    private void saveCommodityInfo() {
        if (isEmptyData()) {
            return;
        }
        CommodityInfo commodityInfo = new CommodityInfo();
        commodityInfo.setPictureList(mPictureList);
        commodityInfo.setImgs(mImgs);
        commodityInfo.setSpecList(mSpecList);
        String commodityName = editCommodityName.getText().toString();
        commodityInfo.setCommodityName(commodityName);
        String tbName = editTbName.getText().toString();
        commodityInfo.setTbName(tbName);
        String classify = textClassify.getText().toString();
        commodityInfo.setClassify(classify);
        commodityInfo.setCommodityCategoriesId(mCommodityCategoriesId);
        commodityInfo.setTypeId(mTypeId);
        commodityInfo.setUnit(mUnit);
        commodityInfo.setGuigeType(editGuige.getText().toString());//设置规格类型
        commodityInfo.setLeast(least);
        commodityInfo.setIsOnShelf(isOnShelf);
        commodityInfo.setCommodityPic(mCommodityPic);
        commodityInfo.setVideoPath(mVideoPath);
        commodityInfo.setVideoUrl(mVideoUrl);
        commodityInfo.setVideoThumbPath(mVideoThumbPath);
        commodityInfo.setVideoPathId(mVideoPathId);
        commodityInfo.setUnitId(mUnitId);
        commodityInfo.setType(mType);
        commodityInfo.setGoodsId(mGoodsId);

        Gson g = new Gson();
        String commodityJson = g.toJson(commodityInfo);

        UserManager.setCommodityInfo(commodityJson);
        ToastUtils.showToast("保存成功");

        finish();
    }

    /**
     * Uploads one file and applies the URL by tag. sTag fills the waiting spec row, vTag sets
     * mVideoUrl and shows the video tile, and any other tag (cropped pictures use "cut") sets the
     * URL on the mImgs entry whose cropped path matches and adds its tile. A loading dialog covers
     * the upload.
     */
    private void updateImg(String path, String tag) {
        if (tag.equals(vTag)){
            showLoadingDialog("正在上传视频...");
        }else{
            showLoadingDialog("正在上传图片...");
        }
        new UploadImgUtils().uploadImage(path, this, new UploadImgUtils.IObtainUrlCallback() {
            @Override
            public void success(String imageUrl) {
                 dismissLoadingDialog();
                if (tag.equals(sTag)) {
                    if (mSpecList != null && mSpecList.size() > 0) {
                        // specIndex is reset to -1 once the row has its picture, so a later stray
                        // result is ignored.
                        CommoditySpecBean bean = mSpecList.get(specIndex);
                            bean.setUrlPath(imageUrl);
                            bean.setSpecPictureAddress(path);
                            mSpecAdapter.setData(specIndex, bean);
                            recyclerCommoditySpec.setFocusableInTouchMode(false);
                            specIndex = -1;
                    }
                } else if (tag.equals(vTag)){
                    mVideoUrl = imageUrl;
                    addCommodityPicture(mVideoThumbPath, 4);
                }else {
                    if (mImgs != null && mImgs.size() > 0) {
                        for (int i = 0; i < mImgs.size(); i++) {
                            // Matching by cropped path ties the asynchronous result to its
                            // picture, because cutIndex has already moved on by the time the
                            // upload returns.
                            if (path.equals(mImgs.get(i).getCutPath())) {
                                PicModel model = mImgs.get(i);
                                mImgs.get(i).setUrl(imageUrl);
                                if (model.getCutPath() != null && !TextUtils.isEmpty(model.getCutPath())){
                                    addCommodityPicture(model.getCutPath(), 3);
                                }
                                else if (model.getUrl() != null && !TextUtils.isEmpty(model.getUrl())){
                                    addCommodityPicture(model.getUrl(), 3);
                                }else{
                                    addCommodityPicture(model.getPath(), 3);
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void error(String exception) {
                // Failure handling runs on the UI thread because it shows toasts and dismisses the
                // dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(tag.equals(vTag)){
                            ToastUtils.showToast("视频上传失败");
                        }else {
                            // A failed cropped picture is removed from mImgs, so it gets no tile
                            // and submit never meets it without a URL.
                            if(tag.equals("cut")){
                                try {
                                    if (mImgs != null){
                                        if (mImgs.size() > 0){
                                            for (int i=0;i<mImgs.size();i++){
                                                if (path.equals(mImgs.get(i).getCutPath())) {
                                                    mImgs.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            ToastUtils.showToast("图片上传失败");
                        }
                        dismissLoadingDialog();
                    }
                });
            }
        });
    }

    /*提交信息*/
    private void submit() {
        // Checks run in form order and stop at the first failure with a toast: pictures, name,
        // spec type, category, minimum order, detail pictures, then the spec rows.
        if (mImgs == null || mImgs.size() <= 0) {
            ToastUtils.showToast("请添加商品图片");
            return;
        }

        String commodityName = editCommodityName.getText().toString();
        if (TextUtils.isEmpty(commodityName)){
            ToastUtils.showToast("请输入商品名称");
            return;
        }

        guigeType = editGuige.getText().toString();
        if (TextUtils.isEmpty(guigeType)){
            ToastUtils.showToast("请输入规格类型");
            return;
        }
        if (mTypeId == 0){
            ToastUtils.showToast("请选择商品分类");
            return;
        }
        if (least == null){
            ToastUtils.showToast("请设置商品起批");
            return;
        }
        if (mCommodityPic == null || mCommodityPic.size() <= 0){
            ToastUtils.showToast("请添加商品详情");
            return;
        }
        //规格信息的校验
        if (mSpecList == null || mSpecList.size() <= 0){
            ToastUtils.showToast("请添加商品规格");
            return;
        }

        // The first incomplete row fails the whole check: no name, a non-positive retail or
        // experience price or stock, or no uploaded picture URL. An experience price above the
        // retail price stops at once with its own message, for example retail 10 against
        // experience 12.
        boolean isFull = true;
        for (int i=0;i<mSpecList.size();i++){
            CommoditySpecBean bean = mSpecList.get(i);

            String specName = bean.getSpecName();
            if (TextUtils.isEmpty(specName)){
                isFull = false;
                break;
            }

            double retailPrice = bean.getRetailPrice();
            if (TextUtils.isEmptys(retailPrice) || retailPrice <= 0){
                isFull = false;
                break;
            }

            double experiencePrice = bean.getExperiencePrice();
            if (TextUtils.isEmptys(experiencePrice) || experiencePrice <= 0){
                isFull = false;
                break;
            }
            //体验价不能大于零售价
            if (experiencePrice > retailPrice){
                ToastUtils.showToast("商品体验价不能大于零售价");
                return;
            }


            int stockCount = bean.getStockCount();
            if (TextUtils.isEmptys(stockCount) || stockCount <= 0){
                isFull = false;
                break;
            }
            String urlPath = bean.getUrlPath();
            if (TextUtils.isEmpty(urlPath)){
                isFull = false;
                break;
            }
        }

        if (!isFull){
            ToastUtils.showToast("请完整填写规格信息");
            return;
        }


        // The add body carries the uploaded carousel URLs, at most one video URL, category, name,
        // retail unit, shelf flag, shop ID and detail URLs. It also has one SKU per row, whose
        // attribute name is the shared spec type and whose value is the row's name.
        if (mType != null && mType.equals("COMMODITY_INFO_TYPE_ADD")) {
            PtSubmitGoodsBody ptBean = new PtSubmitGoodsBody();
            List<String> showImgs= new ArrayList<>();
            List<String> videoList = new ArrayList<>();
            if (!TextUtils.isEmpty(mVideoUrl)){
                videoList.add(mVideoUrl);
            }
            for (int i=0;i<mImgs.size();i++){
                // Each picture contributes its uploaded URL, which mImgs entries get only from
                // updateImg or from the server data.
                showImgs.add(mImgs.get(i).getUrl());
            }
            ptBean.setCarouselPictures(showImgs);
            ptBean.setCarouselVideos(videoList);
            ptBean.setCategoryId(mTypeId);
            ptBean.setProductName(commodityName);
            ptBean.setRetailUnit(mUnitId);
            ptBean.setAutoOnShelf(isOnShelf);
            // least supplies its minimum count as the start count and its count as the rate.
            ptBean.setStartCount(least.getLeastCount());
            ptBean.setRate(least.getCount());
            ptBean.setShopId(UserManager.getshopId());

            List<String> commodityPic = new ArrayList<>();
            for (int i=0;i<mCommodityPic.size();i++){
                commodityPic.add(mCommodityPic.get(i).getUrl());
            }
            ptBean.setDetailPictures(commodityPic);

            List<PtSubmitGoodsBody.SkuListBean> skuListBeans = null;
            for (int i=0;i<mSpecList.size();i++){
                PtSubmitGoodsBody.SkuListBean bean = new PtSubmitGoodsBody.SkuListBean();
                bean.setAttributeName(guigeType);
                bean.setAttributeValue(mSpecList.get(i).getSpecName());
                bean.setExperiencePrice(mSpecList.get(i).getExperiencePrice());
                bean.setSinglePrice(mSpecList.get(i).getRetailPrice());
                bean.setStockCount(mSpecList.get(i).getStockCount());
                bean.setSkuPicture(mSpecList.get(i).getUrlPath());
                if (skuListBeans == null){
                    skuListBeans = new ArrayList<>();
                }
                skuListBeans.add(bean);
            }
            ptBean.setSkuList(skuListBeans);
            submitGoods(ptBean);
        } else if (mType != null && mType.equals("COMMODITY_INFO_TYPE_EDIT")) {
            // The edit body matches the add body plus the product ID and, per SKU, the row's skuId
            // as groupSkuId. isEdit returns true, so this branch always sends it.
            if (isEdit()) {
                PtSubmitGoodsBody editptBean = new PtSubmitGoodsBody();
                List<String> showImgs= new ArrayList<>();
                List<String> videoList = new ArrayList<>();
                if (!TextUtils.isEmpty(mVideoUrl)){
                    videoList.add(mVideoUrl);
                }
                for (int i=0;i<mImgs.size();i++){
                    showImgs.add(mImgs.get(i).getUrl());
                }
                editptBean.setCarouselPictures(showImgs);
                editptBean.setCarouselVideos(videoList);
                editptBean.setCategoryId(mTypeId);
                editptBean.setProductName(commodityName);
                editptBean.setRetailUnit(mUnitId);
                editptBean.setAutoOnShelf(isOnShelf);
                editptBean.setStartCount(least.getLeastCount());
                editptBean.setRate(least.getCount());
                editptBean.setShopId(UserManager.getshopId());
                editptBean.setProductId(""+mGoodsId);

                List<String> commodityPic = new ArrayList<>();
                for (int i=0;i<mCommodityPic.size();i++){
                    commodityPic.add(mCommodityPic.get(i).getUrl());
                }
                editptBean.setDetailPictures(commodityPic);

                List<PtSubmitGoodsBody.SkuListBean> skuListBeans = null;
                for (int i=0;i<mSpecList.size();i++){
                    PtSubmitGoodsBody.SkuListBean bean = new PtSubmitGoodsBody.SkuListBean();
                    bean.setAttributeName(guigeType);
                    bean.setAttributeValue(mSpecList.get(i).getSpecName());
                    bean.setExperiencePrice(mSpecList.get(i).getExperiencePrice());
                    bean.setSinglePrice(mSpecList.get(i).getRetailPrice());
                    bean.setStockCount(mSpecList.get(i).getStockCount());
                    bean.setSkuPicture(mSpecList.get(i).getUrlPath());
                    bean.setGroupSkuId(""+mSpecList.get(i).getSkuId());

                    if (skuListBeans == null){
                        skuListBeans = new ArrayList<>();
                    }
                    skuListBeans.add(bean);
                }

                editptBean.setSkuList(skuListBeans);


                update(editptBean);
            } else {
                ToastUtils.showToast("提交成功");
                finish();
            }
        }
    }


    /*编辑*/
    private boolean isEdit() {
        return true;
    }

    private void showLimitedDialog(){
        final LimitedPromotionDiaLog diaLog  = new LimitedPromotionDiaLog(this);
        diaLog.setCanceledOnTouchOutside(true);
        diaLog.show();
    }

    /*提交新商品*/
    private void submitGoods(PtSubmitGoodsBody body) {
        // On success the aTag dialog offers adding another product or viewing the list, with text
        // that depends on the shelf flag. The isFinishing checks keep callbacks from touching a
        // closed screen.
        new PtAllService().submitGoodsInfo(body, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String string) {
                if (isFinishing()){
                    return;
                }
                String content;
                if (isOnShelf == 1) {
                    content = "商品添加成功！该商品暂时处于下架中，需要审核成功后才会上架";
                } else {
                    content = "商品添加成功！该商品处于下架中";
                }
                String left = "继续添加";
                String right = "前去查看";
                normalDialog(content, left, right, aTag);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PtAddGoodsActivity.this,message);
            }
        });
    }

    private void update(PtSubmitGoodsBody body) {
        // On success the bTag dialog closes the screen with either button.
        new PtAllService().editGoodsInfo(body, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String string) {
                if (isFinishing()){
                    return;
                }

                String  content;
                if (isOnShelf == 1) {
                    content = "商品修改成功！该商品暂时处于下架中，需要审核成功后才会上架";
                } else {
                    content = "商品修改成功！该商品处于下架中";
                }
                String left = "确定";
                String right= "前去查看";
                normalDialog(content,left,right,bTag);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PtAddGoodsActivity.this,message);
            }
        });
    }


    /*商品详情*/
    private void initEditCommodity(PtGoodsDetailsBean bean){
        if (bean == null){
            return;
        }
        String goodsId = ""+mGoodsId;
        // SKU rows are requested in parallel and fill the spec list on their own.
        getSpecData(goodsId);
        // isOnShelf is set from flog here and replaced below: flog 0 gives 1, and any other value
        // gives 0.
        isOnShelf = flog;

        String commodityName = bean.getProductName();
        if (!TextUtils.isEmptys(commodityName)) {
            editCommodityName.setText(commodityName);
        }

        try {
            // attributeList is a JSON object whose keys are the spec type names, joined with no
            // separator; for example {"Color":"Red"} gives "Color". A parse failure shows a toast
            // and leaves the field as it was.
            Map<String, String> attributeMap = (Map<String, String>) JSONObject.parse(bean.getAttributeList());
            StringBuilder mSpecsValues = new StringBuilder();
            for (String key : attributeMap.keySet()) {
                mSpecsValues.append(key);
            }
            editGuige.setText(mSpecsValues.toString());
        } catch (Exception e) {
            ToastUtils.showToast("规格类型异常");
        }

        least = new LeastBean();
        // startCount arrives as text and must be numeric, since parseInt throws otherwise.
        least.setLeastCount(Integer.parseInt(bean.getStartCount()));//起购数量
        //辅助单位
        least.setAuxiliaryUnitId(bean.getWholesaleUnit());
        //零售单位
        least.setUnitId(bean.getRetailUnit());
        mUnitId = bean.getRetailUnit();
        //比例
        least.setCount(bean.getRate());
        textLeast.setText("已设置");

        // Unit names are looked up asynchronously and written into least when they arrive.
        getAllUnits(1,bean.getRetailUnit());
        getAllUnits(2,bean.getWholesaleUnit());

        String classify = bean.getCategoryName();
        if (!TextUtils.isEmptys(classify)) {
            textClassify.setText(classify);
            // categoryId arrives as text and becomes both category IDs.
            mCommodityCategoriesId = Integer.parseInt(bean.getCategoryId());
            mTypeId = mCommodityCategoriesId;
        }

        if (flog == 0){
            isOnShelf = 1;
        }else{
            isOnShelf = 0;
        }

        String DetailPictures = bean.getDetailPictures();
        String CarouselVideos = bean.getCarouselVideos();
        String CarouselPictures = bean.getCarouselPictures();
        // Detail picture URLs come as a JSON array, and each becomes a PicModel holding only its
        // URL, which is what submit sends.
        if(!TextUtils.isEmpty(DetailPictures)){
            List<String> proDetails= (List<String>) JSONObject.parse(DetailPictures);
            if (proDetails != null && proDetails.size() > 0){
                for (String img:proDetails) {
                    if (mCommodityPic == null){
                        mCommodityPic = new ArrayList<>();
                    }
                    PicModel  picModel= new PicModel();
                    picModel.setUrl(img);
                    mCommodityPic.add(picModel);
                }
                if (mCommodityPic != null && mCommodityPic.size() > 0){
                    textDetails.setText("已添加");
                }
            }
        }

        // Only the first video is used. Its URL doubles as the preview path, and the thumbnail is
        // built from it.
        if(!TextUtils.isEmpty(CarouselVideos)){
            List<String> vides= (List<String>) JSONObject.parse(CarouselVideos);
            if (vides != null && vides.size() > 0){
                mVideoUrl = vides.get(0);
                mVideoPath = vides.get(0);
                mVideoThumbPath = ThumbnailUtil.getVideoThumbnail(mVideoPath);
            }
        }

        // Each carousel URL becomes both a picture tile and an mImgs entry, keeping the grid and
        // the submit list in step. initCommodityPicture then adds the placeholders and the video
        // tile. Example: two pictures and a video give [p, p, add-picture], then [p, p, video,
        // add-picture].
        if(!TextUtils.isEmpty(CarouselPictures)){
            List<String> imgs= (List<String>) JSONObject.parse(CarouselPictures);
            if (imgs != null &&imgs.size() > 0){
                if (mPictureList == null){
                    mPictureList = new ArrayList<>();
                }else{
                    mPictureList.clear();
                }
                for (String img:imgs) {
                    CommodityPictureBean pictureBean = new CommodityPictureBean();
                    pictureBean.setType(3);
                    pictureBean.setUrl(img);
                    mPictureList.add(pictureBean);

                    PicModel picModel= new PicModel();
                    picModel.setUrl(img);
                    if (mImgs == null){
                        mImgs = new ArrayList<>();
                    }
                    mImgs.add(picModel);
                }
            }
        }

        initCommodityPicture();

    }

    /*商品详情*/
    private void ptGoodsDetails(String productId) {
        // Loads the product and fills the form through initEditCommodity; errors are passed to
        // UserLoginManager's handler.
        new PtAllService().ptGoodsDetails(productId, new RxSubscriber<PtGoodsDetailsBean>(this) {
            @Override
            public void getNext(PtGoodsDetailsBean ptGoodsDetailsBean) {
                if (isFinishing()){
                    return;
                }
                initEditCommodity(ptGoodsDetailsBean);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PtAddGoodsActivity.this,message);
            }
        });
    }

    /*获取规格信息*/
    private void getSpecData(String productId) {
        new PtAllService().getSpecData(productId, new RxSubscriber<SpecTypeBean>(this) {
            @Override
            public void getNext(SpecTypeBean bean) {
                if (isFinishing()){
                    return;
                }

                if (mSpecList ==null){
                    mSpecList = new ArrayList<>();
                }
                // Server rows replace any restored or blank rows.
                mSpecList.clear();
                List<SpecTypeBean.SkuMsgVosBean> skuDetailtVos = bean.getSkuMsgVos();
                if (skuDetailtVos != null && skuDetailtVos.size() > 0){
                    CommoditySpecBean specBean = null;
                    for (SpecTypeBean.SkuMsgVosBean skuBean:skuDetailtVos) {
                        specBean = new CommoditySpecBean();
                        specBean.setUrlPath(skuBean.getSkuPicture());
                        // Prices arrive as text, and parseDouble throws on a non-numeric value.
                        specBean.setExperiencePrice(Double.parseDouble(skuBean.getExperiencePrice()));
                        specBean.setRetailPrice(Double.parseDouble(skuBean.getSinglePrice()));
                        specBean.setStockCount(skuBean.getStockCount());
                        String value = skuBean.getSkuAttributeValue();
                        try {
                            // The attribute value is a JSON object. A parse failure shows a toast
                            // and leaves the row unnamed.
                            Map<String, String> specNameMap = (Map<String, String>) JSONObject.parse(value);
                            String key = null;
                            Set<String> keySet = specNameMap.keySet();
                            Iterator<String> iterator = keySet.iterator();
                            while (iterator.hasNext()){
                                key = iterator.next();
                                value = specNameMap.get(key);
                                //规格名取最后一个属性值
                                specBean.setSpecName(value);
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast("规格字段异常");
                        }
                        // groupSkuId is kept as skuId so the edit submit can send it back.
                        specBean.setSkuId(Integer.parseInt(skuBean.getGroupSkuId()));
                        mSpecList.add(specBean);
                    }
                    // setNewData hands the rebuilt list to the adapter created in initData.
                    mSpecAdapter.setNewData(mSpecList);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PtAddGoodsActivity.this,message);
            }
        });
    }

    /*获取所有单位*/
    private void getAllUnits(int type,int id){
        // Fetches every unit of the given kind and writes into least the name whose ID matches;
        // type 1 sets the retail unit and any other type the auxiliary one. No match writes an
        // empty name, and an empty response leaves least untouched.
        new ProductManageService().getAllUnits(type, new RxSubscriber<List<AllUnitsModel>>(this) {
            @Override
            public void getNext(List<AllUnitsModel> allUnitsModels) {
                if (isFinishing()){
                    return;
                }
                if (allUnitsModels == null || allUnitsModels.size() <= 0){
                    return;
                }
                String name = "";
                for (int i=0;i<allUnitsModels.size();i++){
                    if (allUnitsModels.get(i).getId() == id) {
                        name = allUnitsModels.get(i).getName();
                        break;
                    }
                }

                if(type == 1){
                    /*零售单位*/
                    least.setUnit(name);
                }else{
                    /*辅助单位*/
                    least.setAuxiliaryUnit(name);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PtAddGoodsActivity.this,message);
            }
        });
    }



}
