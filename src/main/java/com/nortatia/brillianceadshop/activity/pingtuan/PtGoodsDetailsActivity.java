/*
 * Shows one group-buy product from intent extras and lets the user put it on or off the shelf,
 * edit it or delete it. initData fills the views and starts the spec-list and detail requests; the
 * switch and buttons then call the other PtAllService requests. The flog field holds the shelf
 * state ("0" off, "1" on) and is shared by initData, the shelf callbacks and the edit button.
 * specBeans, filled by getSpecData, decides whether editing may start. Every network callback
 * first returns if the activity is finishing, so late responses leave the views alone.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.PtSpeccDetailsAdapter;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.ptbean.PtGoodsDetailsBean;
import com.nortatia.brillianceadshop.bean.ptbean.SpecTypeBean;
import com.nortatia.brillianceadshop.utils.GlideRoundTransform;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *拼团商品详情页面
 */

public class PtGoodsDetailsActivity extends BaseAct {
    @Bind(R.id.pt_goods_img)
    ImageView ptGoodsImg;
    @Bind(R.id.tv_pt_goodsname)
    TextView tvPtGoodsname;
    @Bind(R.id.tv_pt_class)
    TextView tvPtClass;
    @Bind(R.id.tv_pt_goods_sale)
    TextView tvPtGoodsSale;
    @Bind(R.id.tv_pt_goods_inventory)
    TextView tvPtGoodsInventory;
    @Bind(R.id.speci_recycler)
    RecyclerView speciRecycler;
    @Bind(R.id.switchbotton_pt_goods)
    SwitchButton switchbottonPtGoods;
    @Bind(R.id.lin_pt_delete_and_edite)
    LinearLayout linPtDeleteAndEdite;
    @Bind(R.id.rrr)
    RelativeLayout relativeLayout;
    /**
     * Starts empty and is replaced by the server list; while it is null or empty the edit button
     * does nothing.
     */
    private List<SpecTypeBean.SkuMsgVosBean> specBeans = new ArrayList<>();
    private PtSpeccDetailsAdapter ptSpeccDetailsAdapter;
    private String productId;

    private String flog = "0";  //switch的状态（0是下架，1是上架）
    private String checkStatus="";  //审核状态（1时显示提示布局）
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_goods_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "商品详情");


        Intent intent = getIntent();

        productId = intent.getStringExtra("productId");
        String productName = intent.getStringExtra("productName");
        String CategoryName = intent.getStringExtra("CategoryName");
        String productImg = intent.getStringExtra("productImg");
        String kucun = intent.getStringExtra("kucun");
        // checkStatus, flog and type must be present as extras, since initData calls equals on
        // each of them below.
        checkStatus = intent.getStringExtra("checkStatus");
        flog = intent.getStringExtra("flog");
        type = intent.getStringExtra("type");

        // "0" (off shelf) unchecks the switch and shows the delete/edit row; any other value
        // checks the switch and leaves the row at its layout visibility.
        if (flog.equals("0")) {
            switchbottonPtGoods.setChecked(false);
            linPtDeleteAndEdite.setVisibility(View.VISIBLE);
        } else {
            switchbottonPtGoods.setChecked(true);
        }

        if (checkStatus.equals("1")){
            relativeLayout.setVisibility(View.VISIBLE);
        }

        // The image URL extra is loaded with GlideRoundTransform given 5; the default image is
        // shown while loading and on error.
        Glide.with(BaseApplication.mContext)
                .load(productImg)
                .placeholder(R.drawable.image_default)
                .bitmapTransform(new GlideRoundTransform(BaseApplication.mContext,5))
                .error(R.drawable.image_default)
                .into(ptGoodsImg);

        tvPtGoodsname.setText(productName);

        if (!TextUtils.isEmpty(CategoryName)){
            tvPtClass.setText("商品分类: "+CategoryName);
        }
        // Monthly sales is always shown as 0, while stock comes from the kucun extra, e.g. "库存
        // 12".
        tvPtGoodsSale.setText("月售 " + "0");
        tvPtGoodsInventory.setText("库存 " + kucun);

        speciRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with the empty list; getSpecData later swaps in server data with
        // setNewData.
        ptSpeccDetailsAdapter = new PtSpeccDetailsAdapter(R.layout.item_pt_goodsdetail_guige, specBeans);
        speciRecycler.setAdapter(ptSpeccDetailsAdapter);

        getSpecData(productId);

        //控制商品上下架
        switchbottonPtGoods.setOnClickListener(new View.OnClickListener() {
            // By the time onClick runs the switch has already changed, so checked means the user
            // asked to put the product on the shelf; the failure callbacks flip it back.
            @Override
            public void onClick(View v) {

                //根据switch的状态判断是上架还是下架
                if (switchbottonPtGoods.isChecked()) {
                    // Wrapping the id in brackets makes a one-element array string, e.g. id 42
                    // gives "[42]"; delete uses the same form.
                    ptGoodsPutAway("[" + productId + "]");
                } else {
                    ptGoodsDownShelves("[" + productId + "]");
                }

            }
        });

        //商品信息详情
        ptGoodsDetails(productId);

        // This runs after the earlier visibility choices, so type "1" hides both the delete/edit
        // row and the notice whatever flog and checkStatus were.
        if(type.equals("1")){
            linPtDeleteAndEdite.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_pt_goods_edit, R.id.btn_pt_goods_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pt_goods_edit: //编辑
                // flog reflects the last successful shelf change, so editing is refused while the
                // product is on the shelf.
                if (flog.equals("1")){
                    ToastUtils.showToast("上架状态不可编辑商品内容");
                    return;
                }

                if (specBeans == null || specBeans.size() == 0) {
                    //规格list为空，停止跳转
                    return;
                }
                Intent addIntent = new Intent(this, PtAddGoodsActivity.class);
                addIntent.putExtra("type", "COMMODITY_INFO_TYPE_EDIT");
                addIntent.putExtra("proid", productId);
                // flog is sent as an int, so "0" or "1" becomes 0 or 1; any other string would
                // make parseInt throw.
                addIntent.putExtra("flog",Integer.parseInt(flog));
                startActivity(addIntent);
                // Closing this screen leaves the editor in its place, so backing out of the editor
                // does not return to these details.
                finish();
                break;

            case R.id.btn_pt_goods_delete: //删除

                normalDialogDelete();

                break;
        }
    }

    private void normalDialogDelete() {
        String content = "确定要删除这件商品吗？" + " \n " + "删除后如需上架，需重新添加商品";
        final NormalDialog dialog = new NormalDialog(this, null, null, content);

        dialog.show();
        // The left button only dismisses; the right one sends the delete request and dismisses at
        // once without waiting for the reply.
        dialog.setOnBtnClickL(dialog::dismiss, () -> {

            //删除商品的操作
            ptGoodsDelete("[" + productId + "]");

            dialog.dismiss();
        });
    }

    /**
     * 获取规格列表数据
     */
    private void getSpecData(String productId) {
        new PtAllService().getSpecData(productId, new RxSubscriber<SpecTypeBean>(this) {
            @Override
            public void getNext(SpecTypeBean specTypeBean) {
                // The response is ignored once the activity is finishing, so views and the adapter
                // are not touched after the user has left.
                if (isFinishing()) {
                    return;
                }

                List<SpecTypeBean.SkuMsgVosBean> skuMsgVos = specTypeBean.getSkuMsgVos();
                // specBeans now points at the server list, so the edit check sees it; a null list
                // there is also treated as empty.
                specBeans = skuMsgVos;
                ptSpeccDetailsAdapter.setNewData(specBeans);

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PtGoodsDetailsActivity.this, message);
            }
        });
    }

    /**
     * 商品下架
     */
    private void ptGoodsDownShelves(String json) {
        new PtAllService().ptGoodsDownShelves(json, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                // On success the product is off the shelf, so editing is allowed again and the
                // delete/edit row reappears.
                flog = "0";
                linPtDeleteAndEdite.setVisibility(View.VISIBLE);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // On failure the switch is set back to checked to undo the user's toggle, and flog
                // stays "1".
                switchbottonPtGoods.setChecked(true);
                UserLoginManager.getInstance().errorMessageHandle(PtGoodsDetailsActivity.this, message);
            }
        });
    }

    /**
     * 商品上架
     */
    private void ptGoodsPutAway(String json) {
        new PtAllService().ptGoodsPutAway(json, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                // Setting "1" makes the edit button refuse, matching the hidden delete/edit row.
                flog = "1";
                //隐藏删除和编辑按钮
                linPtDeleteAndEdite.setVisibility(View.GONE);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // On failure the switch returns to unchecked and flog stays "0".
                switchbottonPtGoods.setChecked(false);
                UserLoginManager.getInstance().errorMessageHandle(PtGoodsDetailsActivity.this, message);
            }
        });
    }

    /**
     * 删除商品
     */
    private void ptGoodsDelete(String deleteList) {
        new PtAllService().ptGoodsDelete(deleteList, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                // The screen closes only after the server confirms the delete; on error it stays
                // open.
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PtGoodsDetailsActivity.this, message);
            }
        });
    }

    /**
     * 商品信息详情
     */
    private void ptGoodsDetails(String productId) {
        new PtAllService().ptGoodsDetails(productId, new RxSubscriber<PtGoodsDetailsBean>(this) {
            @Override
            public void getNext(PtGoodsDetailsBean ptGoodsDetailsBean) {
                if (isFinishing()) {
                    return;
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
            }
        });
    }
}
