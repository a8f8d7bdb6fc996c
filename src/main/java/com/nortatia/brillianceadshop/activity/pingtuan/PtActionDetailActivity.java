/*
 * Shows one group-buy activity whose id arrives as the intent extra "id". From here the merchant
 * can open its goods, list participants, go to shipping, edit it, delete it, or switch it on or
 * off the shelf. initData sets up the horizontal avatar list and the switch handler, then calls
 * ptActionDetails; its result is stored in ptActionBean and rendered by initActionData. Depending
 * on activityStatus, rendering may also start ptUserData and getSendNum. Put, down and delete go
 * through PtAllService, and put and down reload the details on success.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.PtHeadImgAdapter;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.ptbean.PtActivityBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtUserBean;
import com.nortatia.brillianceadshop.utils.GlideRoundTransform;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.TextViewWithLine;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class PtActionDetailActivity extends BaseAct {


    @Bind(R.id.tv_goods_old_price)
    TextViewWithLine tvGoodsOldPrice;
    @Bind(R.id.btn_pt_action_goto)
    Button btnPtActionGoto;
    @Bind(R.id.btn_pt_action_delete)
    Button btnPtActionDelete;
    @Bind(R.id.btn_pt_action_edit)
    Button btnPtActionEdit;
    @Bind(R.id.tv_pt_action_name)
    TextView tvPtActionName;//活动名称
    @Bind(R.id.img_pt_actionicon)
    ImageView imgPtActionicon;//商品图片
    @Bind(R.id.pt_img_stause)
    ImageView ptImgStause;
    @Bind(R.id.tv_pt_status)
    TextView tvPtStatus;//活动状态
    @Bind(R.id.tv_pt_action_goods_name)
    TextView tvPtActionGoodsName;//商品名称
    @Bind(R.id.tv_pt_action_goods_kc)
    TextView tvPtActionGoodsKc;//库存
    @Bind(R.id.tv_pt_action_goods_price)
    TextView tvPtActionGoodsPrice;//商品价格
    @Bind(R.id.progress_bar_pt_action)
    RoundCornerProgressBar progressBarPtAction;//进度条
    @Bind(R.id.rr)
    RelativeLayout rr;  //商品详情点击
    @Bind(R.id.recycle_pt_action_img)
    RecyclerView recyclePtActionImg;//拼团头像
    @Bind(R.id.tv_pt_action_time)
    TextView tvPtActionTime;//拼团时间
    @Bind(R.id.tv_pt_action_lun)
    TextView tvPtActionLun;//拼团轮数
    @Bind(R.id.tv_pt_action_can)
    TextView tvPtActionCan;//参团单数
    @Bind(R.id.tv_pt_action_bh)
    TextView tvPtActionBh;//活动编号
    @Bind(R.id.tv_pt_action_gz)
    TextView tvPtActionGz;//活动规则
    @Bind(R.id.tv_pt_action_context)
    TextView tvPtActionContext;//活动内容
    @Bind(R.id.line)
    View line;//线
    @Bind(R.id.tv_pt_action_status)
    TextView tvPtActionStatus;//拼团状态
    @Bind(R.id.sb_pt_action_status)
    SwitchButton sbPtActionStatus;//拼团状态开关
    @Bind(R.id.rl_pt_staus)
    RelativeLayout rlPtStaus;//拼团开关布局
    @Bind(R.id.rrr)
    RelativeLayout rrr;//拼团布局
    @Bind(R.id.lin_pt_delete_and_edite)
    LinearLayout linPtDeleteAndEdite;
    @Bind(R.id.tv_pt_action_sendnum)
    TextView tvPtActionSendNum;//待发货数量
    @Bind(R.id.rl_recycler)
    RelativeLayout relativeLayout;//头像

    /**
     * Null until the first successful ptActionDetails and replaced on each reload. The click
     * handlers and getSendNum read it.
     */
    private PtActivityBean ptActionBean; //拼团活动详情
    private PtHeadImgAdapter ptHeadImgAdapter;
    /**
     * Activity id from the intent, used for the first detail load and for delete. Put and down use
     * the groupActivityId from the loaded bean instead.
     */
    private String id;
    /**
     * Starting list for the avatar adapter; ptUserData replaces this reference with the list the
     * server returns rather than filling it.
     */
    private List<PtUserBean> imgList=new ArrayList<>();
    /**
     * pageNum and pageSize are not changed anywhere in this class, so ptUserData always asks for
     * the first page of five users.
     */
    private int pageNum=1;
    private int pageSize=5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_action_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this,"活动详情");
        id = getIntent().getStringExtra("id");

        // A horizontal LinearLayoutManager lays the participant avatars out in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclePtActionImg.setLayoutManager(linearLayoutManager);
        // The adapter starts with the empty imgList and is refilled through setNewData when
        // ptUserData succeeds.
        ptHeadImgAdapter = new PtHeadImgAdapter(R.layout.item_pt_headimg,imgList,1);
        recyclePtActionImg.setAdapter(ptHeadImgAdapter);
        // The handler reads the switch state after the tap: checked puts the activity on the
        // shelf, unchecked takes it down. On failure the matching error callback flips the switch
        // back. On success the details reload and initActionData sets the switch from
        // activityIsOnShelf.
        sbPtActionStatus.setOnClickListener(v -> {
            if(sbPtActionStatus.isChecked()){
                // ptActionBean stays null until ptActionDetails succeeds, so a tap before that
                // only flips the switch back.
                if(ptActionBean==null){sbPtActionStatus.setChecked(false);return;}
                ptActivityPut(ptActionBean.getGroupActivityId());
            }else{
                if(ptActionBean==null){sbPtActionStatus.setChecked(true);return;}
                ptActivityDown(ptActionBean.getGroupActivityId());
            }
        });
        // Details load last, so the adapter and switch handler already exist when the result
        // arrives.
        ptActionDetails(id);
    }

    @OnClick({
            R.id.rl_recycler,
            R.id.btn_pt_action_goto,
            R.id.rr,
            R.id.btn_pt_action_delete,
            R.id.btn_pt_action_edit
    })
    public void onViewClicked(View view) {
        // Every case except the ones that use only id reads ptActionBean, so the cases that
        // dereference it do nothing before the details load.
        switch (view.getId()) {
            // Opens the participant list for the loaded activity by reading groupActivityId from
            // ptActionBean.
            case R.id.rl_recycler:
                startActivity(new Intent(this,PtHeadImgActivity.class).putExtra("id",ptActionBean.getGroupActivityId()));

                break;
            // Opens the shipping screen with no extras and finishes this one, so back navigation
            // skips it.
            case R.id.btn_pt_action_goto:
                Intent intent1=new Intent(this,PtSendGoodsActivity.class);
                startActivity(intent1);
                finish();
                break;
            // Copies the product fields the goods screen reads into extras. Stock and shelf flag
            // become strings by appending "", CategoryName and checkStatus are empty, and type is
            // fixed at "1".
            case  R.id.rr:
                if (ptActionBean == null) break;
                Intent intent = new Intent(this, PtGoodsDetailsActivity.class);
                intent.putExtra("productId",ptActionBean.getProductId());
                intent.putExtra("productName", ptActionBean.getProductName());
                intent.putExtra("CategoryName", "");
                intent.putExtra("productImg", ptActionBean.getProductPicture());
                intent.putExtra("kucun", ptActionBean.getStockCount()+"");
                intent.putExtra("checkStatus", "");
                intent.putExtra("flog", ptActionBean.getProductIsOnShelf()+"");
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            // Delete uses the intent id, so it does not depend on ptActionBean; success finishes
            // the screen.
            case R.id.btn_pt_action_delete:
                ptActivityDelete(id);
                break;
            // Hands the loaded bean to CreateBulkActivity under "data", then finishes this screen.
            case R.id.btn_pt_action_edit:
                Intent it = new Intent(this, CreateBulkActivity.class);
                it.putExtra("data",ptActionBean);
                startActivity(it);

                finish();
                break;
        }
    }

    /**
     * 待发货数据
     */
    private void getSendNum(String id) {
        // The server returns the pending count as a string. It is shown against fullCount times
        // roundCount, the total for all rounds. For example, fullCount 10, roundCount 3 and "4"
        // show 4 followed by grey /30.
        new PtAllService().ptActivitySendNum(id, new RxSubscriber<String>(PtActionDetailActivity.this) {
            @Override
            public void getNext(String ptActivityBean) {
                    if(isFinishing())return;
                    tvPtActionSendNum.setVisibility(View.VISIBLE);
                    String ss ="待发货数量: " +ptActivityBean+ "<font color='#999999'>"+"/"+ptActionBean.getFullCount()*ptActionBean.getRoundCount()+"</font>";
                    tvPtActionSendNum.setText(Html.fromHtml(ss));

                    // Only a count of exactly "0" relabels the goto button as shipped; the button
                    // stays visible and clickable either way.
                    if (ptActivityBean.equals("0")) {
                        btnPtActionGoto.setText("已发货");
                    }
            }
            @Override
            public void getError(String ptActivityBean) {
                UserLoginManager.getInstance().errorMessageHandle(PtActionDetailActivity.this,ptActivityBean);
            }
        });
    }

    private void ptUserData( String id){
        // Requests the participants of the given activity for page pageNum with pageSize entries.
        new PtAllService().ptUserData(pageNum,pageSize,id,new RxSubscriber<List<PtUserBean>>(this) {
            @Override
            public void getNext(List<PtUserBean> ptUserBeans) {
                if(isFinishing()) return;
               // A null list leaves the adapter showing what it had.
               if(ptUserBeans==null) return;
               imgList=ptUserBeans;
               // With fewer than two users, one placeholder with showMark set is appended to the
               // server list. One participant gives two items, and an empty list gives one.
               if (imgList.size()<2){
                   PtUserBean user=new PtUserBean();
                   user.setShowMark(true);
                   imgList.add(user);
               }
               ptHeadImgAdapter.setNewData(imgList);
            }
            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(PtActionDetailActivity.this,message);
            }
        });
     }

    /**
     * 删除
     */
    private void ptActivityDelete(String id) {
        new PtAllService().ptActivityDelete( id,new RxSubscriber<String>(PtActionDetailActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing())return;
                // Success only closes the screen; no result is sent back to the caller.
                finish();
            }
            @Override
            public void getError(String message) {
                if (isFinishing())return;
                UserLoginManager.getInstance().errorMessageHandle(PtActionDetailActivity.this,message);
            }
        });
    }

    /**
     * 下架
     */
    private void ptActivityDown( String id) {
        // Takes the activity off the shelf; on success the details reload, so the status text and
        // switch reflect the server's state.
        new PtAllService().ptActivityDown(id, new RxSubscriber<String>(PtActionDetailActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing())return;
                ptActionDetails(id);
            }
            @Override
            public void getError(String message) {
                if (isFinishing())return;
                // The tap already left the switch unchecked, so failure restores the checked state
                // it had before.
                sbPtActionStatus.setChecked(true);
                UserLoginManager.getInstance().errorMessageHandle(PtActionDetailActivity.this,message);
            }
        });
    }

    /**
     * 上架
     */
    private void ptActivityPut( String id) {
        // Puts the activity on the shelf; on success the details reload, like ptActivityDown.
        new PtAllService().ptActivityPut(id, new RxSubscriber<String>(PtActionDetailActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing())return;
                ptActionDetails(id);
            }
            @Override
            public void getError(String message) {
                if (isFinishing())return;
                // The tap already left the switch checked, so failure restores the unchecked
                // state.
                sbPtActionStatus.setChecked(false);
                UserLoginManager.getInstance().errorMessageHandle(PtActionDetailActivity.this,message);
            }
        });
    }


    /**
     * 拼团详情
     */
    private void ptActionDetails(String id) {
        // The bean is stored before rendering, so later clicks and getSendNum read the same data
        // that is on screen.
        new PtAllService().ptActionDetails(id, new RxSubscriber<PtActivityBean>(PtActionDetailActivity.this) {
            @Override
            public void getNext(PtActivityBean ptActivityBean) {
                if(isFinishing())return;
                ptActionBean=ptActivityBean;
                initActionData(ptActivityBean);
            }
            @Override
            public void getError(String message) {
                if(isFinishing())return;
                UserLoginManager.getInstance().errorMessageHandle(PtActionDetailActivity.this,message);
            }
        });
    }

    /**
     * The parameter shadows the field; when called from ptActionDetails both refer to the same
     * bean.
     */
    private void initActionData(PtActivityBean ptActionBean) {
        tvPtActionName.setText(ptActionBean.getActivityName());
        Glide.with(BaseApplication.mContext)
                .load(ptActionBean.getProductPicture())
                .placeholder(R.drawable.image_default)
                .bitmapTransform(new GlideRoundTransform(BaseApplication.mContext, 5))
                .error(R.drawable.image_default)
                .into(imgPtActionicon);

        // Each status case only shows or hides the views it names and never resets the others, so
        // a view shown by an earlier render keeps its state after a reload. Statuses 2 and 3 load
        // participants; 3 also loads the pending-shipment count and hides the shelf switch row, as
        // 6 does. Values outside 1 to 6 change no status text.
        switch (ptActionBean.getActivityStatus()){
            case 1:
                tvPtStatus.setText("即将开始");
               break;
            case 2:
                tvPtStatus.setText("进行中");
                relativeLayout.setVisibility(View.VISIBLE);
                ptUserData(ptActionBean.getGroupActivityId());
                break;
            case 3:
                tvPtStatus.setText("已完成");
                ptImgStause.setVisibility(View.VISIBLE);
                ptImgStause.setImageResource(R.drawable.ptcomplete);
                rlPtStaus.setVisibility(View.GONE);
                btnPtActionGoto.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                getSendNum(ptActionBean.getGroupActivityId());
                ptUserData(ptActionBean.getGroupActivityId());
                break;
            case 4:
                tvPtStatus.setText("已过期");
                ptImgStause.setVisibility(View.VISIBLE);
                ptImgStause.setImageResource(R.drawable.ptoverdue);
                break;
            case 5:
                tvPtStatus.setText("已下架");
                break;
            case 6:
                tvPtStatus.setText("已删除");
                ptImgStause.setVisibility(View.VISIBLE);
                ptImgStause.setImageResource(R.drawable.ptdelete);
                rlPtStaus.setVisibility(View.GONE);
                break;
        }
        // activityIsOnShelf 0 means off the shelf: the switch is unchecked and the delete/edit row
        // is shown. Any other value counts as on the shelf and hides that row.
        if(ptActionBean.getActivityIsOnShelf()==0){
            tvPtActionStatus.setText("活动状态：已下架");
            sbPtActionStatus.setChecked(false);
            linPtDeleteAndEdite.setVisibility(View.VISIBLE);

        }else{
            tvPtActionStatus.setText("活动状态：已上架");
            sbPtActionStatus.setChecked(true);
            linPtDeleteAndEdite.setVisibility(View.GONE);
        }
        tvPtActionGoodsName.setText(ptActionBean.getProductName());
        tvPtActionGoodsKc.setText("库存 " + ptActionBean.getStockCount());
        tvPtActionGoodsPrice.setText("¥" + MathUtils.formatDoubleUp(ptActionBean.getSkuGroupPrice()));
        tvGoodsOldPrice.setText("¥" + MathUtils.formatDoubleUp(ptActionBean.getSinglePrice()));
        // Round progress uses roundCount as max and currentRound as progress, so round 2 of 5
        // fills two fifths of the bar.
        progressBarPtAction.setMax(ptActionBean.getRoundCount());
        progressBarPtAction.setProgress(ptActionBean.getCurrentRound());
        // startTime and endTime must be numeric strings; Long.parseLong throws
        // NumberFormatException on anything else, including null.
        tvPtActionTime.setText("活动时间:" + MathUtils.formatTime(Long.parseLong(ptActionBean.getStartTime())) + "至" + MathUtils.formatTime(Long.parseLong(ptActionBean.getEndTime())));

        // Html.fromHtml draws the total part grey. For example, current round 2 of 5 shows 2 in
        // the normal colour followed by a grey /5(轮).
        String ss = "本次轮数: " + ptActionBean.getCurrentRound() + "<font color='#999999'>"+"/"+ptActionBean.getRoundCount()+"(轮)</font>";
        tvPtActionLun.setText(Html.fromHtml(ss));
        String joinedCountHtml="已参团数量: " + ptActionBean.getCurrentCount() + "<font color='#999999'>"+"/"+ptActionBean.getFullCount()+"(单)</font>";
        tvPtActionCan.setText(Html.fromHtml(joinedCountHtml));
        tvPtActionBh.setText("活动编号: " + ptActionBean.getGroupActivityId());
        int activityType = ptActionBean.getActivityType();
        int fullCount = ptActionBean.getFullCount();
        String s1 = "拼团规则: " + "商品数量拼团";
        String s2 = "(即当该商品购买数量达到" + fullCount + "件为一轮)";
        String s3 = "拼团规则: " + "订单数量拼团";
        String s4 = "(即当该商品订单数量达到" + fullCount + "单为一轮)";
        // activityType 0 selects the product-quantity rule and every other value selects the
        // order-count rule. Both quote fullCount as the size of one round.
        if (activityType == 0) {
            tvPtActionGz.setText(s1);
            tvPtActionContext.setText(s2);
        } else {
            tvPtActionGz.setText(s3);
            tvPtActionContext.setText(s4);
        }
    }

}
