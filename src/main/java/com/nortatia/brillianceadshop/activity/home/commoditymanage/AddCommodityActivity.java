/*
 * Lets a shop user create a commodity or edit an existing one, then posts an add or update
 * request. Show pictures and an optional video sit in a grid, alongside detail pictures, a
 * classification, a unit or least settings, and spec rows. Input arrives from child activities
 * started for result and read back in onActivityResult by request code. Pictures are cropped one
 * at a time and enter the grid only after upload. A JSON draft kept in UserManager is restored in
 * initData before the spec and picture adapters are built.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.content.Context;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.CommodityPictureAdapter;
import com.nortatia.brillianceadshop.adapter.CommoditySpecAdapter;
import com.nortatia.brillianceadshop.api.body.AddCommodityBody;
import com.nortatia.brillianceadshop.api.body.UpdateCommodityBody;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.CommodityPictureBean;
import com.nortatia.brillianceadshop.bean.CommoditySpecBean;
import com.nortatia.brillianceadshop.bean.LeastBean;
import com.nortatia.brillianceadshop.bean.SupplyGoodsDetailBean;
import com.nortatia.brillianceadshop.model.AddCommodityModel;
import com.nortatia.brillianceadshop.model.CommodityInfo;
import com.nortatia.brillianceadshop.model.GoodsImagesModel;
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
import java.util.List;

/**
 * @describe 添加商品
 */
public class AddCommodityActivity extends BaseAct implements CommodityPictureAdapter.OnClickDelete, AdapterView.OnItemClickListener {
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
    @Bind(R.id.line_gg)
    View linegg;
    @Bind(R.id.edit_guige)
    EditText editGuige;
    @Bind(R.id.view_guige)
    LinearLayout viewGuige;

    private List<PicModel> mImgs; // 切图、压缩图
    /**
     * Grid entries in display order: pictures (3), a video entry (4), then the add-picture (1) and
     * add-video (2) buttons. addCommodityPicture inserts relative to the end of the list, so the
     * buttons must stay last.
     */
    private List<CommodityPictureBean> mPictureList;
    private CommoditySpecAdapter mSpecAdapter;
    /**
     * The same list object is handed to mSpecAdapter, so removing from it and notifying updates
     * the rows. Replacing the list needs a new adapter.
     */
    private List<CommoditySpecBean> mSpecList;
    /**
     * Least settings are required only for identity 3. When they are null, both request bodies
     * fall back to rate 1 and minimum volume 1.
     */
    private LeastBean least;
    private CommodityPictureAdapter mCommodityPictureAdapter;
    /**
     * Detail pictures come from the details screen (request 273) or the server; submit requires at
     * least one.
     */
    private List<PicModel> mCommodityPic;
    private String mUnit;
    /**
     * Passed to the spec adapter; defaults to "nopt" when the intent has none.
     */
    private String isPt;

    private int mUnitId;
    private String mVideoPath;
    private String mVideoUrl;
    private int mVideoPathId;
    private String mVideoThumbPath;
    private int mCommodityCategoriesId;
    private int mTypeId;
    /**
     * 1 or 0. The switch listener keeps it in step, it is sent as autoOnShelf, and it chooses the
     * success message.
     */
    private int isOnShelf = 1;
    /**
     * pIndex and pType hold the grid position and type awaiting delete confirmation. delete sets
     * them, and the dialog's dTag branch consumes them.
     */
    private int pIndex = -1;
    private int pType = -1;
    /**
     * Index into mImgs of the picture being cropped; -1 when no crop sequence is running.
     */
    private int cutIndex = -1;
    /**
     * Spec row whose picture is being picked and uploaded; reset to -1 after a successful upload.
     */
    private int specIndex = -1;

    /**
     * These tags tell normalDialog and updateImg which action a button or an upload belongs to.
     * They are compared with equals, so each value must stay distinct; updateImg also receives the
     * literal "cut" for cropped pictures.
     */
    private String dTag = "delete";
    private String cTag = "clear";
    private String eTag = "exit";
    private String sTag = "spec";

    private String vTag = "video";
    private String aTag = "add";
    private String bTag = "bTag";
    /**
     * Goods id stored in the restored draft. Comparing it with mGoodsId decides whether the draft
     * belongs to this goods and may be cleared on exit.
     */
    private long mSaveGoodsId;
    /**
     * Set only from the edit-mode bean; it stays 0 in add mode, and that 0 is what an add-mode
     * draft records.
     */
    private long mGoodsId;
    /**
     * Holds "COMMODITY_INFO_TYPE_ADD" or "COMMODITY_INFO_TYPE_EDIT" from the intent; most branches
     * compare against these literals.
     */
    private String mType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_commodity;
    }

    /**
     * getCommodityInfo must run before initCommoditySpec and initCommodityPicture, because those
     * build adapters over mSpecList and mPictureList, which a draft may have filled. The switch is
     * set from isOnShelf afterwards for the same reason.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent nothing is set up: no listeners, no adapters, no restored state.
        if (intent == null) {
            return;
        }

        mType = intent.getStringExtra("type");
        isPt = intent.getStringExtra("ispt");
        if (TextUtils.isEmpty(isPt)) {
            isPt = "nopt";
        }
        // Saving a draft is offered only in add mode; edit mode hides the save text.
        if (mType != null && mType.equals("COMMODITY_INFO_TYPE_EDIT")) {
            ActionBarWhite.setTitle(this, "编辑商品");
            textSave.setVisibility(View.GONE);
            mBean = (SupplyGoodsDetailBean) intent.getSerializableExtra("data");
            if (mBean != null) {
                mGoodsId = mBean.getShopCommodityBasicInformationId();
            }
        } else if (mType != null && mType.equals("COMMODITY_INFO_TYPE_ADD")) {
            ActionBarWhite.setTitle(this, "添加商品");
            textSave.setVisibility(View.VISIBLE);
        }

        // Identity 3 shows the least row instead of the unit row and hides the tb row. isEmptyData
        // and submit branch on the same identity.
        if (UserManager.getChooseIdentity() == 3) {
            viewUnit.setVisibility(View.GONE);
            viewLeast.setVisibility(View.VISIBLE);
            viewTb.setVisibility(View.GONE);
            lineTb.setVisibility(View.GONE);
        } else {
            viewUnit.setVisibility(View.VISIBLE);
            viewLeast.setVisibility(View.GONE);
            viewTb.setVisibility(View.VISIBLE);
            lineTb.setVisibility(View.VISIBLE);
        }

        // With nothing entered the screen finishes at once. The stored draft is cleared only in
        // add mode or when it belongs to this goods, so a draft for a different edited goods
        // survives. Otherwise an eTag confirmation dialog decides.
        ActionBarWhite.showBack(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmptyData()) {
                    if (mType.equals("COMMODITY_INFO_TYPE_ADD") || mSaveGoodsId == mGoodsId) {
                        UserManager.clearCommodityInfo();
                    }
                    finish();
                } else {
                    String content;
                    if (mType.equals("COMMODITY_INFO_TYPE_ADD")) {
                        content = "确定要放弃添加商品吗？";
                    } else {
                        content = "确定要放弃编辑商品吗？";
                    }
                    normalDialog(content, null, null, eTag);
                }
            }
        });
        // Clearing does nothing when the form is already empty; otherwise it confirms with cTag
        // before clearCommodityInfo runs.
        ActionBarWhite.setRightText(this, "清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmptyData()) {
                    return;
                }

                String content = "需要清空商品信息吗？";
                normalDialog(content, null, null, cTag);
            }
        });

        getCommodityInfo();
        initCommoditySpec();
        initCommodityPicture();

        if (isOnShelf == 1) {
            switchButtonOpen.setChecked(true);
        } else {
            switchButtonOpen.setChecked(false);
        }
        switchButtonOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isOnShelf = 1;
                } else {
                    isOnShelf = 0;
                }
            }
        });
        editCommodityName.addTextChangedListener(new DecimalInputTextWatcher(editCommodityName, 30));
        editTbName.addTextChangedListener(new DecimalInputTextWatcher(editTbName, 30));
    }

    /**
     * One handler serves every bound click, and it proceeds only when Utils.isFastClick() returns
     * true. Pickers are started for result, and their answers return to onActivityResult under the
     * same codes: 3822 classification, 3549 unit, 819 least, 273 details.
     */
    @OnClick({R.id.text_classify, R.id.text_unit, R.id.text_details, R.id.view_add_commodity_spec,
            R.id.text_save, R.id.text_confirm,R.id.view_least})
    public void onViewClicked(View view) {
        if (!Utils.isFastClick()) {
            return;
        }

        Intent intent;
        switch (view.getId()) {
            case R.id.view_add_commodity_spec:
                addCommoditySpec();
                break;
            case R.id.text_classify:
                Intent flIntent = new Intent(this, CommodityClassificationActivity.class);
                startActivityForResult(flIntent, 3822);
                break;
            case R.id.text_unit:
                intent = new Intent(this, UnitActivity.class);
                startActivityForResult(intent, 3549);
                break;
            case R.id.view_least:
                intent = new Intent(this, LeastActivity.class);
                intent.putExtra("least", least);
                startActivityForResult(intent, 819);
                break;
            case R.id.text_details:
                Intent xqIntent = new Intent(this, AddCommodityDetailsActivity.class);
                xqIntent.putExtra("data", (Serializable) mCommodityPic);
                startActivityForResult(xqIntent, 273);
                break;
            case R.id.text_save:
                saveCommodityInfo();
                break;
            case R.id.text_confirm:
                // Identity 3 submits at once. Other identities submit only when cached user info
                // exists and is not inactive; an inactive user sees the limited dialog instead.
                // When userInfoModels is null the tap does nothing.
                if (UserManager.getChooseIdentity() == 3) {
                    submit();
                } else {
                    if (MyApplication.userInfoModels != null) {
                        if (MyApplication.userInfoModels.isUnActive()) {
                            showLimitedDialog();
                        }else {
                            submit();
                        }
                    }
                }
                break;
        }
    }

    private SupplyGoodsDetailBean mBean;

    /**
     * Fills the form from the edit-mode bean. Each SKU becomes a spec row appended to mSpecList;
     * then names, least, classification and unit are copied. The pictures and video are fetched
     * asynchronously at the end. This runs from getCommodityInfo before the spec adapter exists,
     * so the rows need no notify.
     */
    private void initEditCommodity(SupplyGoodsDetailBean commodityInfo) {
        if (commodityInfo == null) {
            return;
        }

        List<SupplyGoodsDetailBean.SkuDetailtVosBean> skuDetailtVos =
                commodityInfo.getSkuDetailtVos();
        if (skuDetailtVos != null && skuDetailtVos.size() > 0) {
            for (SupplyGoodsDetailBean.SkuDetailtVosBean bean : skuDetailtVos) {
                CommoditySpecBean specBean = new CommoditySpecBean();

                specBean.setUrlPath(bean.getSpecificationPictureAdress());
                specBean.setSpecPictureAddress(bean.getSpecificationPictureAdress());
                specBean.setRetailPrice(bean.getSingleCommodityPrice());
                specBean.setStockCount(bean.getStockCount());
                // For identity 3 the wholesale price is kept in the experience-price slot. submit
                // later sends that slot as both experiencePrice and wholesalePrice.
                if (UserManager.getChooseIdentity() == 3) {
                    specBean.setExperiencePrice(bean.getWholesalePrice());
                }else {
                    specBean.setExperiencePrice(bean.getSingleExperiencePrice());
                }
                specBean.setTbPrice(bean.getTbPrice());
                specBean.setSpecName(bean.getCommoditySkuName());
                specBean.setSkuId(bean.getShopCommoditySkuId());
                specBean.setSkuDiscount(bean.getSkuDiscount());
                specBean.setSource(commodityInfo.getSource());
                if (mSpecList == null) {
                    mSpecList = new ArrayList<>();
                }
                mSpecList.add(specBean);
            }
        }

        isOnShelf = commodityInfo.getIsOnShelf();
        String commodityName = commodityInfo.getCommodityName();
        if (!TextUtils.isEmptys(commodityName)) {
            editCommodityName.setText(commodityName);
        }
        String tbName = commodityInfo.getTbName();
        if (!TextUtils.isEmptys(tbName)) {
            editTbName.setText(tbName);
        }
        // Least is rebuilt from the bean for every identity, so its label reads as set after
        // loading.
        least = new LeastBean();
        least.setLeastCount(commodityInfo.getRetailMinVount());
        least.setAuxiliaryUnitId(commodityInfo.getWholesaleUnit());
        least.setAuxiliaryUnit(commodityInfo.getWholesaleUnitName());
        least.setUnitId(commodityInfo.getUnitCode());
        least.setUnit(commodityInfo.getUnitName());
        least.setCount(commodityInfo.getRetailRate());
        textLeast.setText("已设置");
        // The category id is taken only with a category name; otherwise it stays 0 and submit asks
        // for a category.
        String classify = commodityInfo.getCommodityCategoriesName();
        if (!TextUtils.isEmptys(classify)) {
            textClassify.setText(classify);
            mCommodityCategoriesId = commodityInfo.getCommodityCategoriesId();
        }

        mUnitId = commodityInfo.getUnitCode();
        mUnit = commodityInfo.getUnitName();
        if (!TextUtils.isEmptys(mUnit)) {
            textUnit.setText(mUnit);
        }

        int temp = commodityInfo.getIsOnShelf();
        if (temp == 0) {
            isOnShelf = 1;
        } else {
            isOnShelf = 0;
        }

        // Show pictures, detail pictures and the video come from selectGoodsImages, whose callback
        // rebuilds the grid.
        selectGoodsImages();
    }

    /**
     * Guarantees at least one spec row by adding a blank row flagged new when the list is empty.
     * The adapter is built once over mSpecList, and later calls only notify; that is why
     * clearCommodityInfo nulls the adapter before replacing the list. The child-click listener is
     * reinstalled on each call.
     */
    private void initCommoditySpec() {
        if (mSpecList == null) {
            mSpecList = new ArrayList<>();
        }
        if (mSpecList.size() <= 0) {
            CommoditySpecBean bean = new CommoditySpecBean();
            bean.setNew(true);
            mSpecList.add(bean);
        }
        if (mSpecAdapter == null) {
            recyclerCommoditySpec.setLayoutManager(new LinearLayoutManager(this));
            mSpecAdapter = new CommoditySpecAdapter(R.layout.item_commodity_spec, mSpecList, mType, isPt);
            recyclerCommoditySpec.setAdapter(mSpecAdapter);
        } else {
            mSpecAdapter.notifyDataSetChanged();
        }
        mSpecAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.isFastClick()) {
                    return;
                }

                // An open soft keyboard is hidden first, using the decor view's window token.
                // peekDecorView returns null while the window has no decor view yet, hence the
                // check.
                View v = getWindow().peekDecorView();
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != imm && imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }

                // The row index is kept in specIndex because the picker result (4095) and the
                // upload callback arrive later and carry no position.
                if (view.getId() == R.id.image_spec) {
                    specIndex = position;
                    Intent intent = new Intent(AddCommodityActivity.this, SelectPictureActivity.class);
                    intent.putExtra("tag", "specPic");
                    startActivityForResult(intent, 4095);
                } else if (view.getId() == R.id.image_delete_spec_pic) {
                    List<CommoditySpecBean> list = mSpecAdapter.getData();
                    CommoditySpecBean bean = list.get(position);
                    bean.setSpecPictureAddress("");
                    bean.setUrlPath("");
                    mSpecAdapter.setData(position, bean);
                } else if (view.getId() == R.id.image_delete_spec) {
                    if (mSpecAdapter.getData().size() > 1) {
                        mSpecList.remove(position);
                        mSpecAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Appends a blank row flagged new. initCommoditySpec runs first when the list was dropped, so
     * a list and an adapter exist.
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

    // 图片列表类型：1 添加图片按钮，2 添加视频按钮，3 图片，4 视频
    private void initCommodityPicture() {
        // Restores the grid's button tail. An empty list becomes [1,2]. With one to seven entries
        // it scans for types 1, 2 and 4 and adds only what is missing. At exactly seven entries no
        // add-picture button is added; eight or more are left alone. The adapter is then created
        // once or handed the list.
        if (mPictureList == null) {
            mPictureList = new ArrayList<>();
        }
        if (mPictureList.size() <= 0) {
            CommodityPictureBean bean1 = new CommodityPictureBean("",
                    R.drawable.image_add_picture, 1);
            mPictureList.add(bean1);
            CommodityPictureBean bean2 = new CommodityPictureBean("",
                    R.drawable.image_add_video, 2);
            mPictureList.add(bean2);
        } else if (mPictureList.size() < 8) {
            boolean isType1 = false;
            boolean isType2 = false;
            boolean isType4 = false;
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

            // Example: three server pictures [3,3,3] with a video url and path. No type 1 or 2 is
            // found, so the add-picture button is appended: [3,3,3,1]. No type 4 exists but a
            // video does, so its thumbnail goes before the last entry: [3,3,3,4,1].
            if (mPictureList.size() < 7) {
                if (!isType1) {
                    if (!isType2) {
                        CommodityPictureBean bean1 = new CommodityPictureBean("",
                                R.drawable.image_add_picture, 1);
                        mPictureList.add(bean1);
                    } else {
                        CommodityPictureBean bean1 = new CommodityPictureBean("",
                                R.drawable.image_add_picture, 1);
                        // When the add-video button is present it is last, so the add-picture
                        // button goes just before it.
                        mPictureList.add(mPictureList.size() - 1, bean1);
                    }
                }

                if (!isType4) {
                    if (!TextUtils.isEmpty(mVideoPath) && !TextUtils.isEmpty(mVideoUrl)) {
                        CommodityPictureBean bean1 = new CommodityPictureBean(mVideoThumbPath, 0,
                                4);
                        // An uploaded video's thumbnail is inserted before the last entry, and no
                        // add-video button is added alongside it.
                        mPictureList.add(mPictureList.size() - 1, bean1);
                    } else if (!isType2) {
                        CommodityPictureBean bean2 = new CommodityPictureBean("",
                                R.drawable.image_add_video, 2);
                        mPictureList.add(bean2);
                    }
                }
            } else {
                // At seven entries only the video slot is filled, and it is appended rather than
                // inserted.
                if (!isType4) {
                    if (!TextUtils.isEmpty(mVideoPath) && !TextUtils.isEmpty(mVideoUrl)) {
                        CommodityPictureBean bean1 = new CommodityPictureBean(mVideoThumbPath, 0,
                                4);
                        mPictureList.add(bean1);
                    } else if (!isType2) {
                        CommodityPictureBean bean2 = new CommodityPictureBean("",
                                R.drawable.image_add_video, 2);
                        mPictureList.add(bean2);
                    }
                }
            }
        }


        if (mCommodityPictureAdapter == null) {
            mCommodityPictureAdapter = new CommodityPictureAdapter(this, mPictureList, this);
            gridCommodityPicture.setAdapter(mCommodityPictureAdapter);
        } else {
            mCommodityPictureAdapter.setList(mPictureList);
        }
        gridCommodityPicture.setOnItemClickListener(this);
    }

    /**
     * Inserts an entry relative to the tail, then trims. A video (4) goes before the add-picture
     * button when that is second to last, otherwise before the last entry, and then the last entry
     * is dropped. Example: after a reset [1,2] becomes [4,1,2], then [4,1]. A picture (3) goes two
     * places from the end.
     */
    private void addCommodityPicture(String url, int type) {
        if (mPictureList == null) {
            initCommodityPicture();
        }

        CommodityPictureBean bean = new CommodityPictureBean(url, 0, type);
        if (type == 4) {
            if (mPictureList.get(mPictureList.size() - 2).getType()
                    == 1) {
                mPictureList.add(mPictureList.size() - 2, bean);
            } else {
                mPictureList.add(mPictureList.size() - 1, bean);
            }
            mPictureList.remove(mPictureList.size() - 1);
        } else {
            // Example: [3×6,1,2] plus a picture gives [3×7,1,2]. That is nine entries and the last
            // is type 2, so index 7 goes: [3×7,2]. With a video, [3×6,4,1] becomes [3×7,4,1], and
            // the trailing 1 is removed.
            mPictureList.add(mPictureList.size() - 2, bean);

            if (mPictureList.size() == 9) {
                if (mPictureList.get(mPictureList.size() - 1).getType()
                        == 1) {
                    mPictureList.remove(mPictureList.size() - 1);
                } else {
                    mPictureList.remove(mPictureList.size() - 2);
                }
            }
        }


        mCommodityPictureAdapter.setList(mPictureList);
    }

    /**
     * Removes a confirmed picture or video; buttons (1, 2) and out-of-range positions are ignored.
     * A removed video clears all three video fields and appends an add-video button. A removed
     * picture also leaves mImgs. If the add-picture button was dropped at the nine-entry limit, it
     * is put back, before the add-video button when that is last.
     */
    private void deleteCommodityPicture(int position, int type) {
        if (mPictureList == null) {
            return;
        }

        if (position >= mPictureList.size()) {
            return;
        }

        if (type != 3 && type != 4) {
            return;
        }

        if (type == 4) {
            if (position < mPictureList.size()) {
                mPictureList.remove(position);
                mVideoPath = null;
                mVideoUrl = null;
                mVideoThumbPath = null;
                CommodityPictureBean bean = new CommodityPictureBean("", R.drawable.image_add_video,
                        2);
                mPictureList.add(bean);
            }
        } else {
            CommodityPictureBean removed = mPictureList.remove(position);
            LogUtils.d("xxx", "mPictureList size " + mPictureList.size());

            if (mImgs != null && mImgs.size() > 0) {
                // Grid positions need not match mImgs indices, so the image is found by its path.
                String url = removed.getUrl();
                for (int i = 0; i < mImgs.size(); i++) {
                    PicModel model = mImgs.get(i);
                    // A model matches on its cut path, original path or url, since grid entries
                    // are added with any of the three.
                    if (url != null && (url.equals(model.getCutPath()) || url.equals(model.getPath()) || url.equals(model.getUrl()))) {
                        mImgs.remove(i);
                        break;
                    }
                }
            }

            boolean isHave = false;
            for (int i = 0; i < mPictureList.size(); i++) {
                if (mPictureList.get(i).getType() == 1) {
                    isHave = true;
                }
            }

            if (!isHave) {
                if (mPictureList.get(mPictureList.size() - 1).getType() == 2) {
                    CommodityPictureBean bean = new CommodityPictureBean("", R.drawable.image_add_picture,
                            1);
                    mPictureList.add(mPictureList.size() - 1, bean);
                } else {
                    CommodityPictureBean bean = new CommodityPictureBean("", R.drawable.image_add_picture,
                            1);
                    mPictureList.add(bean);
                }
            }
        }

        mCommodityPictureAdapter.setList(mPictureList);
    }

    /**
     * Called by the picture adapter's delete callback. Position and type are kept in fields
     * because the deletion runs only from the dialog's dTag branch.
     */
    @Override
    public void delete(int position, int type) {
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
     * Shows a two-button dialog and routes each button by tag. The first listener dismisses, then
     * clears the form for aTag or finishes for bTag. The second listener carries the main action:
     * delete, clear, exit, or the follow-up after a successful add. aTag dialogs cannot be
     * cancelled, so one of the two buttons must be chosen.
     */
    private void normalDialog(String content, String left, String right, final String tag) {
        final NormalDialog dialog = new NormalDialog(this, left, right, content);
        if (tag.equals(aTag)) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();

                                      if (tag.equals(aTag)) {
                                          clearCommodityInfo();
                                      } else if (tag.equals(bTag)) {
                                          finish();
                                      }
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        if (tag.equals(dTag)) {
                            deleteCommodityPicture(pIndex, pType);
                        } else if (tag.equals(cTag)) {
                            clearCommodityInfo();
                        } else if (tag.equals(eTag)) {
                            // The stored draft is cleared only in add mode or when it belongs to
                            // this goods; a draft for another edited goods is kept.
                            if (mType.equals("COMMODITY_INFO_TYPE_ADD") || (mSaveGoodsId) == mGoodsId) {
                                UserManager.clearCommodityInfo();
                            }
                            finish();
                        } else if (tag.equals(aTag)) {
                            if (mType != null && mType.equals("COMMODITY_INFO_TYPE_EDIT")) {
                                setResult(RESULT_OK);
                            }else {
                                Intent intent = new Intent(AddCommodityActivity.this, SupplierProductMangerActivity.class);
                                intent.putExtra("tag", "add");
                                startActivity(intent);
                            }
                            if (mType.equals("COMMODITY_INFO_TYPE_ADD") || (mSaveGoodsId) == mGoodsId) {
                                UserManager.clearCommodityInfo();
                            }
                            finish();
                        } else if (tag.equals(bTag)) {
                            finish();
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Grid taps dispatch by entry type. Add-picture opens the picker with the current mImgs
     * (2730), and add-video opens the video picker (546). A picture opens the preview at its grid
     * position (3276); any other type plays mVideoPath.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!Utils.isFastClick()) {
            return;
        }

        int type = mPictureList.get(position).getType();
        if (type == 1) {
            Intent intent = new Intent(this, SelectPictureActivity.class);
            intent.putExtra("data", (Serializable) mImgs);
            startActivityForResult(intent, 2730);
        } else if (type == 2) {
            Intent vIntent = new Intent(this, SelectVideoActivity.class);
            startActivityForResult(vIntent, 546);
        } else if (type == 3) {
            Intent pIntent = new Intent(this, PreviewActivity.class);
            pIntent.putExtra("data", (Serializable) mImgs);
            pIntent.putExtra("tag", "add");
            pIntent.putExtra("pos", position);
            startActivityForResult(pIntent, 3276);
        } else {
            Intent intent = new Intent(this, PreviewVideoActivity.class);
            intent.putExtra("path", mVideoPath);
            startActivity(intent);
        }
    }

    /**
     * Only RESULT_OK answers are handled, each keyed by the request code its launcher used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2730 &&
                resultCode == RESULT_OK) {
            // The new selection replaces mImgs. The grid list is dropped rather than emptied, so
            // addCommodityPicture and initCommodityPicture rebuild it with fresh buttons. An
            // uploaded video goes back in first; then cutPic crops and uploads the pictures one by
            // one.
            mImgs = (List<PicModel>) data.getSerializableExtra("data");
            if (mPictureList != null && mPictureList.size() > 0) {
                mPictureList.clear();
                mPictureList = null;
            }
            if (!TextUtils.isEmpty(mVideoUrl) && !TextUtils.isEmpty(mVideoPath)) {
                addCommodityPicture(mVideoThumbPath, 4);
            }

            if (mImgs != null && mImgs.size() > 0) {
                cutPic();
            } else if (mPictureList == null) {
                // With no pictures selected only the buttons return, and only if the video step
                // has not already rebuilt the list.
                initCommodityPicture();
            }
        } else if (requestCode == 3003 &&
                resultCode == RESULT_OK) {
            // The cropped file becomes the current image's cutPath and is uploaded under the "cut"
            // tag. cutIndex then advances, and cutPic starts the next crop or ends the run. The
            // picture reaches the grid only in the upload's success callback.
            final String resultPath = data.getStringExtra("output");
            if (cutIndex != -1) {
                mImgs.get(cutIndex).setCutPath(resultPath);
                updateImg(resultPath, "cut");

                cutIndex++;
            }
            cutPic();
        } else if (requestCode == 3276 &&
                resultCode == RESULT_OK) {
            // The preview may return a shorter list. The grid is rebuilt from each model's cut
            // path, or its original path when uncropped, with no cropping or upload.
            mImgs = (List<PicModel>) data.getSerializableExtra("data");
            if (mPictureList != null && mPictureList.size() > 0) {
                mPictureList.clear();
                mPictureList = null;
            }
            if (!TextUtils.isEmpty(mVideoUrl) && !TextUtils.isEmpty(mVideoPath)) {
                addCommodityPicture(mVideoThumbPath, 4);
            }

            if (mImgs != null && mImgs.size() > 0) {
                for (PicModel model : mImgs) {
                    if (model.getCutPath() != null && !TextUtils.isEmpty(model.getCutPath())) {
                        addCommodityPicture(model.getCutPath(), 3);
                    } else {
                        addCommodityPicture(model.getPath(), 3);
                    }
                }
            } else {
                if (mPictureList == null) {
                    initCommodityPicture();
                }
            }
        } else if (requestCode == 3549 &&
                resultCode == RESULT_OK) {
            // A unit id of 0 means none was chosen and blocks submit for identities other than 3.
            mUnit = data.getStringExtra("unit");
            mUnitId = data.getIntExtra("unitId", 0);
            if (mUnit != null && !TextUtils.isEmpty(mUnit)) {
                textUnit.setText(mUnit);
            }
        } else if (requestCode == 3822 &&
                resultCode == RESULT_OK) {
            // Only the subcategory id is sent in requests; mTypeId is kept just for the draft.
            mTypeId = data.getIntExtra("typeId", 0);

            String typeName = data.getStringExtra("typeName");
            mCommodityCategoriesId = data.getIntExtra("subCategoriesId", 0);
            String subCategoriesName = data.getStringExtra("subCategoriesName");

            // The label joins both names with a single backslash, so "A" and "B" show as A\B.
            String classification = typeName + "\\" + subCategoriesName;
            if (!TextUtils.isEmpty(classification)) {
                textClassify.setText(classification);
            }
        } else if (requestCode == 4095 &&
                resultCode == RESULT_OK) {
            // A spec picture is uploaded at once. Without a pending specIndex the result is
            // ignored.
            String picAddress = data.getStringExtra("data");
            if (picAddress != null && !TextUtils.isEmpty(picAddress)) {
                if (specIndex == -1) {
                    return;
                }

                updateImg(picAddress, sTag);
            }
        } else if (requestCode == 273 &&
                resultCode == RESULT_OK) {
            // The details label doubles as the non-empty marker that isEmptyData reads.
            mCommodityPic = (List<PicModel>) data.getSerializableExtra("data");
            if (mCommodityPic != null && mCommodityPic.size() > 0) {
                for (int i = 0; i < mCommodityPic.size(); i++) {
                    LogUtils.i("XXX", mCommodityPic.get(i).toString());
                }

                textDetails.setText("已添加");
            } else {
                textDetails.setText("");
            }
        } else if (requestCode == 546 &&
                resultCode == RESULT_OK) {
            // The video is uploaded at once; the grid gets its thumbnail only after the url comes
            // back.
            mVideoPath = data.getStringExtra("data");
            mVideoThumbPath = data.getStringExtra("ThumbPath");
            updateImg(mVideoPath, vTag);
        } else if (requestCode == 819 && resultCode == RESULT_OK) {
            // The unit id comes from the least settings, so for identity 3 it replaces the unit
            // picker's value.
            least = (LeastBean) data.getSerializableExtra("least");
            mUnitId = least.getUnitId();
            if (least != null) {
                textLeast.setText("已设置");
            }
        }
    }

    /**
     * Walks mImgs from cutIndex. Pictures that already have a cut path go straight into the grid.
     * The first one without a cut path is sent to the crop screen (3003), and the walk pauses
     * until that result arrives. Example: [a cut, b, c]. a is added and b is cropped. b's result
     * moves cutIndex to 2, and c is cropped. c's result makes cutIndex equal the size, so it
     * resets to -1.
     */
    private void cutPic() {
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
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The crop screen receives the original file as a file Uri, with read
                    // permission granted.
                    intent.setData(Uri.fromFile(new File(mImgs.get(cutIndex).getPath())));
                    startActivityForResult(intent, 3003);
                    break;
                } else {
                    addCommodityPicture(mImgs.get(i).getCutPath(),
                            3);
                    if (i == mImgs.size() - 1) {
                        cutIndex = -1;
                    }
                }
            }
        }
    }

    /**
     * Follows the same rules as the action-bar back button.
     */
    @Override
    public void onBackPressed() {
        if (isEmptyData()) {
            if (mType.equals("COMMODITY_INFO_TYPE_ADD") || (mSaveGoodsId) == mGoodsId) {
                UserManager.clearCommodityInfo();
            }

            super.onBackPressed();
        } else {
            String content;
            if (mType.equals("COMMODITY_INFO_TYPE_ADD")) {
                content = "确定要放弃添加商品吗？";
            } else {
                content = "确定要放弃编辑商品吗？";
            }
            normalDialog(content, null, null, eTag);
        }
    }

    /**
     * Resets the form to an empty state. Lists are dropped and rebuilt with only the buttons and
     * one blank spec row, and texts and ids are zeroed. The stored draft is removed under the same
     * ownership rule as on exit.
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
            // The adapter is nulled before initCommoditySpec so a new one is built over the new
            // list; the old adapter would keep the old list.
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

        if (mType.equals("COMMODITY_INFO_TYPE_ADD") || (mSaveGoodsId) == mGoodsId) {
            UserManager.clearCommodityInfo();
        }
    }

    /**
     * Returns false at the first input found. That includes pictures, detail pictures or a spec
     * row with a name or a positive price, stock or discount. Either name, the classification, the
     * least or unit label (by identity), the details label or a video path also counts. Blank rows
     * made by initCommoditySpec count as empty.
     */
    private boolean isEmptyData() {
        if (mImgs != null && mImgs.size() > 0) {
            return false;
        }

        if (mCommodityPic != null && mCommodityPic.size() > 0) {
            return false;
        }

        if (mSpecList != null && mSpecList.size() > 0 && mSpecAdapter != null) {
            List<CommoditySpecBean> data = mSpecAdapter.getData();
            if (data.size() > 0) {
                for (CommoditySpecBean bean : data) {
                    if (!TextUtils.isEmpty(bean.getSpecName())) {
                        return false;
                    }

                    if (!TextUtils.isEmptys(bean.getRetailPrice())) {
                        if (bean.getRetailPrice() > 0) {
                            return false;
                        }
                    }

                    if (!TextUtils.isEmptys(bean.getExperiencePrice())) {
                        if (bean.getExperiencePrice() > 0) {
                            return false;
                        }
                    }

                    if (!TextUtils.isEmptys(bean.getTbPrice())) {
                        if (bean.getTbPrice() > 0) {
                            return false;
                        }
                    }

                    if (!TextUtils.isEmptys(bean.getStockCount())) {
                        if (bean.getStockCount() > 0) {
                            return false;
                        }
                    }

                    if (!TextUtils.isEmptys(bean.getSkuDiscount())) {
                        if (bean.getSkuDiscount() > 0) {
                            return false;
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(editCommodityName.getText().toString())) {
            return false;
        }

        if (!TextUtils.isEmpty(editTbName.getText().toString())) {
            return false;
        }
        if (!TextUtils.isEmpty(textClassify.getText().toString())) {
            return false;
        }
        if (UserManager.getChooseIdentity() == 3) {
            if (!TextUtils.isEmpty(textLeast.getText().toString())) {
                return false;
            }
        } else {
            if (!TextUtils.isEmpty(textUnit.getText().toString())) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(textDetails.getText().toString())) {
            return false;
        }
        if (!TextUtils.isEmpty(mVideoPath)) {
            return false;
        }

        return true;
    }

    /**
     * Restores a draft only when its type matches the current mode. In edit mode it is used only
     * when it belongs to the goods being edited; otherwise the intent bean fills the form. Add
     * mode without a matching draft restores nothing. mSaveGoodsId comes from any matching draft,
     * so exit and clear know whether the stored draft may be removed.
     */
    private void getCommodityInfo() {
        String commodityJson = UserManager.getCommodityInfo();
        if (commodityJson != null && !TextUtils.isEmpty(commodityJson)) {
            CommodityInfo commodityInfo = new Gson().
                    fromJson(commodityJson, CommodityInfo.class);
            LogUtils.d("xxx", "commodityInfo : " + commodityInfo.toString());

            String type = commodityInfo.getType();

            if (!TextUtils.isEmpty(type) && type.equals(mType)) {
                //保存的商品id
                mSaveGoodsId = commodityInfo.getGoodsId();
                if (type.equals("COMMODITY_INFO_TYPE_EDIT") && mSaveGoodsId != mGoodsId) {
                    initEditCommodity(mBean);
                } else {
                    // Restored lists replace the fields directly, and initData wraps them in
                    // adapters afterwards.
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
                    if (least != null) {
                        textLeast.setText("已设置");
                    }
                    mCommodityPic = commodityInfo.getCommodityPic();
                    if (mCommodityPic != null && mCommodityPic.size() > 0) {
                        textDetails.setText("已添加");
                    }
                    mVideoUrl = commodityInfo.getVideoUrl();
                    mVideoPath = commodityInfo.getVideoPath();
                    mVideoThumbPath = commodityInfo.getVideoThumbPath();
                    mVideoPathId = commodityInfo.getVideoPathId();
                    mUnitId = commodityInfo.getUnitId();
                    isOnShelf = commodityInfo.getIsOnShelf();
                }
            } else if (mType.equals("COMMODITY_INFO_TYPE_EDIT")) {
                initEditCommodity(mBean);
            }
        } else {
            if (mType.equals("COMMODITY_INFO_TYPE_EDIT")) {
                initEditCommodity(mBean);
            }
        }


    }

    /**
     * Writes the whole form as one JSON draft through UserManager and closes the screen; an empty
     * form saves nothing. The type and goods id written here are what getCommodityInfo checks on
     * the next open.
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
        UserManager.setCommodityInfo(new Gson().toJson(commodityInfo));

        ToastUtils.showToast("保存成功");
        finish();
    }

    /**
     * Uploads a local file and routes the returned url by tag. A spec picture updates the row at
     * specIndex, and a video sets mVideoUrl and adds its thumbnail. Any other tag finds the mImgs
     * entry whose cutPath equals path, stores the url and adds the picture to the grid. The
     * loading dialog is dismissed in both callbacks.
     */
    private void updateImg(final String path, final String tag) {
        if (tag.equals(vTag)) {
            showLoadingDialog("正在上传视频...");
        } else {
            showLoadingDialog("正在上传图片...");
        }
        UploadImgUtils imgUtils = new UploadImgUtils();
        imgUtils.uploadImage(path, this, new UploadImgUtils.IObtainUrlCallback() {
            @Override
            public void success(String imageUrl) {
                dismissLoadingDialog();

                if (tag.equals(sTag)) {
                    if (mSpecList != null && mSpecList.size() > 0) {
                        CommoditySpecBean bean = mSpecList.get(specIndex);
                        bean.setUrlPath(imageUrl);
                        bean.setSpecPictureAddress(path);

                        mSpecAdapter.setData(specIndex, bean);
                        recyclerCommoditySpec.setFocusableInTouchMode(false);
                        specIndex = -1;
                    }
                } else if (tag.equals(vTag)) {
                    mVideoUrl = imageUrl;
                    addCommodityPicture(mVideoThumbPath, 4);
                } else {
                    if (mImgs != null && mImgs.size() > 0) {
                        for (int i = 0; i < mImgs.size(); i++) {
                            // For crops, path is the cut path, so this matches exactly the picture
                            // just uploaded.
                            if (path.equals(mImgs.get(i).getCutPath())) {
                                PicModel model = mImgs.get(i);
                                mImgs.get(i).setUrl(imageUrl);
                                if (model.getCutPath() != null && !TextUtils.isEmpty(model.getCutPath())) {
                                    addCommodityPicture(model.getCutPath(), 3);
                                } else if (model.getUrl() != null && !TextUtils.isEmpty(model.getUrl())) {
                                    addCommodityPicture(model.getUrl(), 3);
                                } else {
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tag.equals(vTag)) {
                            ToastUtils.showToast("视频上传失败");
                        } else {
                            // Only a failed crop upload undoes its picture. That picture never
                            // reached the grid, so it also leaves mImgs; other failures only show
                            // a toast.
                            if (tag.equals("cut")) {
                                try {
                                    if (mImgs != null && mImgs.size() > 0) {
                                        for (int i = 0; i < mImgs.size(); i++) {
                                            if (path.equals(mImgs.get(i).getCutPath())) {
                                                mImgs.remove(i);
                                                // A crop still open for a later picture now sits one place up.
                                                if (i < cutIndex) cutIndex--;
                                                break;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The grid was emptied for the new pictures; give it back its add buttons.
                                if (mPictureList == null) initCommodityPicture();
                            }
                            ToastUtils.showToast("图片上传失败");
                        }
                        dismissLoadingDialog();
                    }
                });
            }
        });

    }

    /**
     * Loads the edited goods' images for mGoodsId. Detail images fill mCommodityPic. Show images
     * replace the grid and go into mImgs with path, url and cut path all set to the remote
     * address, so cutPic will not crop them and deletion can match them. Callbacks stop once the
     * activity is finishing.
     */
    private void selectGoodsImages() {
        new ProductManageService().selectGoodsImages(UserManager.getuserId(), mGoodsId, new RxSubscriber<GoodsImagesModel>(this) {
            @Override
            public void getNext(GoodsImagesModel goodsImagesModel) {
                if (isFinishing()) {
                    return;
                }
                if (goodsImagesModel == null) {
                    initCommodityPicture();
                    return;
                }
                if (goodsImagesModel.getDetailImages() != null && goodsImagesModel.getDetailImages().size() > 0) {
                    for (GoodsImagesModel.DetailImagesBean detailImagesBean : goodsImagesModel.getDetailImages()) {
                        if (mCommodityPic == null) {
                            mCommodityPic = new ArrayList<>();
                        }
                        PicModel picModel = new PicModel();
                        picModel.setCommodityPictureId(detailImagesBean.getCommodityPictureId());
                        picModel.setPath(detailImagesBean.getCommodityPictureAdress());
                        picModel.setUrl(detailImagesBean.getCommodityPictureAdress());
                        mCommodityPic.add(picModel);
                    }
                    if (mCommodityPic != null && mCommodityPic.size() > 0) {
                        textDetails.setText("已添加");
                    }
                }

                if (goodsImagesModel.getShowImages() != null && goodsImagesModel.getShowImages().size() > 0) {
                    if (mPictureList == null) {
                        mPictureList = new ArrayList<>();
                    }else {
                        mPictureList.clear();
                    }
                  for (GoodsImagesModel.ShowImagesBean showImagesBean: goodsImagesModel.getShowImages()) {
                      CommodityPictureBean  pictureBean = new CommodityPictureBean();
                      pictureBean.setType(3);
                      pictureBean.setUrl(showImagesBean.getCommodityPictureAdress());
                      mPictureList.add(pictureBean);

                      PicModel picModel = new PicModel();
                      picModel.setCommodityPictureId(showImagesBean.getCommodityPictureId());
                      picModel.setPath(showImagesBean.getCommodityPictureAdress());
                      picModel.setUrl(showImagesBean.getCommodityPictureAdress());
                      picModel.setCutPath(showImagesBean.getCommodityPictureAdress());
                      if(mImgs == null ){
                          mImgs = new ArrayList<>();
                      }
                      mImgs.add(picModel);
                  }
                }

                if (goodsImagesModel.getVideos() != null && goodsImagesModel.getVideos().size() > 0) {
                    // Only the first video is used; its remote address serves as both url and
                    // playable path, and its thumbnail is derived from it.
                    mVideoUrl = goodsImagesModel.getVideos().get(0).getCommodityPictureAdress();
                    mVideoPath = goodsImagesModel.getVideos().get(0).getCommodityPictureAdress();
                    mVideoPathId = goodsImagesModel.getVideos().get(0).getCommodityPictureId();
                    mVideoThumbPath = ThumbnailUtil.getVideoThumbnail(mVideoPath);
                }
                initCommodityPicture();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(AddCommodityActivity.this, message);
            }
        });
    }

    /**
     * Validates in a fixed order and stops at the first failure. In each spec row, a missing name,
     * url or positive retail price, experience price or stock ends the loop with one shared
     * message. tb price, price order and discount return with their own message. Example: retail
     * 10 with experience 12 fails for identities other than 3.
     */
    private void submit() {
        if (mImgs == null || mImgs.size() <= 0) {
            ToastUtils.showToast("请添加商品图片");
            return;
        }

        String commodityName = editCommodityName.getText().toString();
        if (TextUtils.isEmpty(commodityName)) {
            ToastUtils.showToast("请输入商品名称");
            return;
        }
        boolean isInputTb = false;
        String tbName = editTbName.getText().toString();
        if (!TextUtils.isEmpty(tbName)) {
            isInputTb = true;
        }

        if (mCommodityCategoriesId == 0) {
            ToastUtils.showToast("请选择商品分类");
            return;
        }
        if(UserManager.getChooseIdentity() == 3){
            if (least == null) {
                ToastUtils.showToast("请选择商品起批");
                return;
            }

        }else {
            if (mUnitId == 0) {
                ToastUtils.showToast("请选择基本单位");
                return;
            }
        }



        if (mCommodityPic == null || mCommodityPic.size() <= 0) {
            ToastUtils.showToast("请添加商品详情");
            return;
        }

        if (mSpecList == null || mSpecList.size() <= 0) {
            ToastUtils.showToast("请添加商品规格");
            return;
        }


        boolean isFull = true;
        for (int i = 0; i < mSpecList.size(); i++) {
            CommoditySpecBean bean = mSpecList.get(i);

            String specName = bean.getSpecName();
            if (TextUtils.isEmpty(specName)) {
                isFull = false;
                break;
            }

            double retailPrice = bean.getRetailPrice();
            if (TextUtils.isEmptys(retailPrice)) {
                isFull = false;
                break;
            } else {
                if (retailPrice <= 0) {
                    isFull = false;
                    break;
                }
            }

            double experiencePrice = bean.getExperiencePrice();
            if (TextUtils.isEmptys(experiencePrice)) {
                isFull = false;
                break;
            } else {
                if (experiencePrice <= 0) {
                    isFull = false;
                    break;
                }
            }

            //没有淘宝名称不需要填该价格
            if (mBean == null || !String.valueOf(mBean.getSource()).equals("3")) {
                // With a tb name entered, every row needs a positive tb price. The whole check is
                // skipped when the edited goods has source 3.
                if (isInputTb) {
                    double tbPrice = bean.getTbPrice();
                    if (TextUtils.isEmptys(tbPrice)) {
                        ToastUtils.showToast("请输入商品淘宝价");
                        return;
                    } else {
                        if (tbPrice <= 0) {
                            ToastUtils.showToast("请输入商品淘宝价");
                            return;
                        }
                    }
                }

            }

            if(UserManager.getChooseIdentity() != 3){
                if (experiencePrice > retailPrice) {
                    ToastUtils.showToast("商品体验价不能大于零售价");
                    return;
                }
            }

            int discount = bean.getSkuDiscount();
            if (TextUtils.isEmptys(discount)) {
                ToastUtils.showToast("请设置商品折扣");
                return;
            } else {
                if (discount <= 0) {
                    ToastUtils.showToast("请设置商品折扣");
                    return;
                }
            }

            int stockCount = bean.getStockCount();
            if (TextUtils.isEmptys(stockCount)) {
                isFull = false;
                break;
            } else {
                if (stockCount <= 0) {
                    isFull = false;
                    break;
                }
            }

            String urlPath = bean.getUrlPath();
            if (TextUtils.isEmpty(urlPath)) {
                isFull = false;
                break;
            }
        }

        if (!isFull) {
            ToastUtils.showToast("请完整填写规格信息");
            return;
        }
        // Edit mode posts an UpdateCommodityBody carrying the stored picture, video and sku ids.
        // Add mode posts an AddCommodityBody without those ids, adding shopId, and goods type 2
        // for identity 1.
        if (mType != null && mType.equals("COMMODITY_INFO_TYPE_EDIT")) {

            // isEdit returns true, so edit mode always builds and sends the update.
            if (isEdit()) {
                UpdateCommodityBody body = new UpdateCommodityBody();

                List<UpdateCommodityBody.ShowImagesBean> showImages = null;
                for (int i = 0; i < mImgs.size(); i++) {
                    UpdateCommodityBody.ShowImagesBean bean = new UpdateCommodityBody.ShowImagesBean();
                    bean.setImageUrl(mImgs.get(i).getUrl());
                    bean.setImageId(mImgs.get(i).getCommodityPictureId());
                    if (showImages == null) {
                        showImages = new ArrayList<>();
                    }
                    showImages.add(bean);
                }
                body.setShowImages(showImages);

                if (!TextUtils.isEmpty(mVideoUrl)) {
                    List<UpdateCommodityBody.VideosBean> videos = new ArrayList<>();
                    UpdateCommodityBody.VideosBean bean = new UpdateCommodityBody.VideosBean();
                    bean.setImageUrl(mVideoUrl);
                    bean.setImageId(mVideoPathId);
                    videos.add(bean);
                    body.setVideos(videos);
                }

                body.setTbName(tbName);
                body.setCommodityName(commodityName);
                body.setCategoryId(mCommodityCategoriesId);
                body.setUnit(mUnitId);
                // Without least settings, rate and minimum volume are sent as 1 each.
                if(least != null){
                    body.setMinVolume(least.getLeastCount());
                    body.setWholesaleUnit(least.getAuxiliaryUnitId());
                    body.setRate(least.getCount());
                }else {
                    body.setRate(1);
                    body.setMinVolume(1);
                }

                List<UpdateCommodityBody.DetailImagesBean> detailImages = null;
                for (int i = 0; i < mCommodityPic.size(); i++) {
                    UpdateCommodityBody.DetailImagesBean bean = new UpdateCommodityBody.DetailImagesBean();
                    bean.setImageUrl(mCommodityPic.get(i).getUrl());
                    bean.setImageId(mCommodityPic.get(i).getCommodityPictureId());
                    if (detailImages == null) {
                        detailImages = new ArrayList<>();
                    }
                    detailImages.add(bean);
                }
                body.setDetailImages(detailImages);
                List<UpdateCommodityBody.SkuFormsBean> skuForms = null;
                for (int i = 0; i < mSpecList.size(); i++) {
                    UpdateCommodityBody.SkuFormsBean bean = new UpdateCommodityBody.SkuFormsBean();
                    bean.setSkuName(mSpecList.get(i).getSpecName());
                    bean.setPrice(mSpecList.get(i).getRetailPrice());
                    bean.setExperiencePrice(mSpecList.get(i).getExperiencePrice());
                    // The wholesale price is sent equal to the experience-price slot, matching how
                    // initEditCommodity loads identity 3 rows.
                    bean.setWholesalePrice(mSpecList.get(i).getExperiencePrice());
                    bean.setTbPrice(mSpecList.get(i).getTbPrice());
                    bean.setSkuDiscount(mSpecList.get(i).getSkuDiscount());
                    bean.setStock(mSpecList.get(i).getStockCount());
                    bean.setImage(mSpecList.get(i).getUrlPath());
                    bean.setSkuId(mSpecList.get(i).getSkuId());
                    if (skuForms == null) {
                        skuForms = new ArrayList<>();
                    }
                    skuForms.add(bean);
                }
                body.setSkuForms(skuForms);
                body.setAutoOnShelf(isOnShelf);
                body.setCommodityId(mGoodsId);

                update(body);
            } else {
                ToastUtils.showToast("提交成功");
                finish();
            }

        } else if (mType != null && mType.equals("COMMODITY_INFO_TYPE_ADD")) {
            AddCommodityBody body = new AddCommodityBody();

            List<AddCommodityBody.ShowImagesBean> showImages = null;
            for (int i = 0; i < mImgs.size(); i++) {
                AddCommodityBody.ShowImagesBean bean = new AddCommodityBody.ShowImagesBean();
                bean.setImageUrl(mImgs.get(i).getUrl());
                if (showImages == null) {
                    showImages = new ArrayList<>();
                }
                showImages.add(bean);
            }
            body.setShowImages(showImages);

            if (!TextUtils.isEmpty(mVideoUrl)) {
                List<AddCommodityBody.VideosBean> videos = new ArrayList<>();
                AddCommodityBody.VideosBean bean = new AddCommodityBody.VideosBean();
                bean.setImageUrl(mVideoUrl);
                videos.add(bean);
                body.setVideos(videos);
            }

            body.setTbName(tbName);
            body.setCommodityName(commodityName);
            body.setCategoryId(mCommodityCategoriesId);
            if(UserManager.getChooseIdentity() == 1){
                body.setGoodsType(2);
            }
            body.setUnit(mUnitId);
            body.setShopId(UserManager.getshopId());
            if(least != null){
                body.setMinVolume(least.getLeastCount());
                body.setWholesaleUnit(least.getAuxiliaryUnitId());
                body.setRate(least.getCount());
            }else {
                body.setRate(1);
                body.setMinVolume(1);
            }

            List<AddCommodityBody.DetailImagesBean> detailImages = null;
            for (int i = 0; i < mCommodityPic.size(); i++) {
                AddCommodityBody.DetailImagesBean bean = new AddCommodityBody.DetailImagesBean();
                bean.setImageUrl(mCommodityPic.get(i).getUrl());
                if (detailImages == null) {
                    detailImages = new ArrayList<>();
                }
                detailImages.add(bean);
            }
            body.setDetailImages(detailImages);
            List<AddCommodityBody.SkuFormsBean> skuForms = null;
            for (int i = 0; i < mSpecList.size(); i++) {
                AddCommodityBody.SkuFormsBean bean = new AddCommodityBody.SkuFormsBean();
                bean.setSkuName(mSpecList.get(i).getSpecName());
                bean.setPrice(mSpecList.get(i).getRetailPrice());
                bean.setExperiencePrice(mSpecList.get(i).getExperiencePrice());
                bean.setWholesalePrice(mSpecList.get(i).getExperiencePrice());
                bean.setTbPrice(mSpecList.get(i).getTbPrice());
                bean.setSkuDiscount(mSpecList.get(i).getSkuDiscount());
                bean.setStock(mSpecList.get(i).getStockCount());
                bean.setImage(mSpecList.get(i).getUrlPath());
                if (skuForms == null) {
                    skuForms = new ArrayList<>();
                }
                skuForms.add(bean);
            }
            body.setSkuForms(skuForms);
            body.setAutoOnShelf(isOnShelf);
            add(body);
        }
    }

    /**
     * On success, shows an uncancellable aTag dialog. One button clears the form to add another;
     * the other opens the product list. The message depends on isOnShelf, and errors go to
     * UserLoginManager.
     */
    private void add(AddCommodityBody body) {
        new ProductManageService().add(body, new RxSubscriber<AddCommodityModel>(this) {
            @Override
            public void getNext(AddCommodityModel addCommodityModel) {
                if (isFinishing()) {
                    return;
                }
                String content;
                if(isOnShelf == 1){
                    content = "商品添加成功！该商品暂时处于下架中，需要审核成功后才会上架";
                }else {
                    content = "商品添加成功！该商品处于下架中";
                }
                String left = "继续添加";
                String right = "前去查看";
                normalDialog(content, left, right, aTag);

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(AddCommodityActivity.this, message);
            }
        });
    }

    /**
     * On success, shows a bTag dialog whose two buttons both finish the screen; the message
     * depends on isOnShelf.
     */
    private void update(UpdateCommodityBody body) {
        new ProductManageService().update(body, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) {
                    return;
                }
                String content;
                if(isOnShelf == 1){
                    content = "商品修改成功！该商品暂时处于下架中，需要审核成功后才会上架";
                }else {
                    content = "商品修改成功！该商品处于下架中";
                }
                String left = "确定";
                String right = "前去查看";
                normalDialog(content, left, right, bTag);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(AddCommodityActivity.this, message);
            }
        });
    }

    private boolean isEdit() {
        return true;
    }

    /**
     * 限制提示弹窗
     */
    private void showLimitedDialog() {
        // Shown instead of submitting for an inactive user; a touch outside dismisses it.
        LimitedPromotionDiaLog limitedPromotionDiaLog = new LimitedPromotionDiaLog(this);
        limitedPromotionDiaLog.setCanceledOnTouchOutside(true);
        limitedPromotionDiaLog.show();
    }
}
