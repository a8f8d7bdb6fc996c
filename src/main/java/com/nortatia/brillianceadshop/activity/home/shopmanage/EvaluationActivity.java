/*
 * Lists a shop's customer reviews, filtered by rating. initData stores the screen height, selects
 * the "all" filter and loads page one. Taps arrive through onViewClicked: the title row slides a
 * filter panel in or out, and a filter item marks itself as the only selected one. The item then
 * hands its label to loadData, which maps it to a comment type and asks UserService for the list,
 * and the panel closes. isFirst and the title row's selected state together record whether the
 * panel is open, and every close path resets both.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.model.CommentModel;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.view.AutoPollRecyclerView;

/**
 * Description:评价
 */
public class EvaluationActivity extends BaseAct {

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation;
    }
    /**
     * Screen height in pixels, set in initData; it is the slide distance, so the panel moves a
     * full screen height above its place when hidden.
     */
    private int height;
    /**
     * Review count shown in the title; with the initial 0 the title reads 全部评价(0).
     */
    private int allCounts = 0;
    @Bind(R.id.evaluation_back)
    LinearLayout backIvWhite;
    @Bind(R.id.evaluation_title)
    TextView evaluationTitle;
    @Bind(R.id.evaluation_title_arrow)
    ImageView evaluationTitleArrow;
    @Bind(R.id.evaluation_auto_rl)
    AutoPollRecyclerView evaluationAutoRl;
    @Bind(R.id.evaluation_ll)
    LinearLayout evaluationLl;
    @Bind(R.id.evaluation_grid_ll)
    LinearLayout evaluationGridLl;
    @Bind(R.id.evaluation_all_item)
    TextView evaluationAllItem;
    @Bind(R.id.evaluation_five_item)
    TextView evaluationFiveItem;
    @Bind(R.id.evaluation_four_item)
    TextView evaluationFourItem;
    @Bind(R.id.evaluation_three_item)
    TextView evaluationThreeItem;
    @Bind(R.id.evaluation_grid_ll_empty)
    View evaluationGridLlEmpty;
    /**
     * True while the filter panel is closed, meaning the next tap on the title row opens it.
     */
    private boolean isFirst = true;
    /**
     * Label text of the last chosen filter item, later parsed by loadData.
     */
    private String flagText;
    /**
     * Rating filter sent with each request: 0 all, 1 好评, 2 中评, 3 any other label.
     */
    private int commentType = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        evaluationTitle.setText("全部评价(" + allCounts + ")");
        Window window = getWindow();
        WindowManager m = window.getWindowManager();
        // height must be set before the first enterAnim or exitAnim call; while it is 0 both
        // animations move nothing.
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        height = d.getHeight();
        // Starts with "all" selected, matching loadData(null), which yields commentType 0.
        evaluationAllItem.setSelected(true);
        loadData(null);
    }


    @OnClick({R.id.evaluation_all_item, R.id.evaluation_back, R.id.evaluation_five_item,
            R.id.evaluation_four_item, R.id.evaluation_three_item, R.id.evaluation_grid_ll_empty,
            R.id.evaluation_ll})
    public void onViewClicked(View view) {

        // Filter cases all follow one pattern: clear the other three items, select the tapped one,
        // reload with its label, then close the panel.
        switch (view.getId()) {
            case R.id.evaluation_all_item:
                evaluationThreeItem.setSelected(false);
                evaluationFourItem.setSelected(false);
                evaluationFiveItem.setSelected(false);
                evaluationAllItem.setSelected(true);
                flagText = evaluationAllItem.getText().toString();
                loadData(flagText);
                lazyDismiss();
                break;
            case R.id.evaluation_back:
                finish();
                break;
            case R.id.evaluation_five_item:
                evaluationThreeItem.setSelected(false);
                evaluationFourItem.setSelected(false);
                evaluationAllItem.setSelected(false);
                evaluationFiveItem.setSelected(true);
                // Example: if this item's text contains 好评, loadData sets commentType to 1 and
                // restarts at page 1.
                flagText = evaluationFiveItem.getText().toString();
                loadData(flagText);
                lazyDismiss();
                break;
            case R.id.evaluation_four_item:
                evaluationThreeItem.setSelected(false);
                evaluationFiveItem.setSelected(false);
                evaluationAllItem.setSelected(false);
                evaluationFourItem.setSelected(true);
                flagText = evaluationFourItem.getText().toString();
                loadData(flagText);
                lazyDismiss();
                break;
            // Only acts while the panel is open, so a tap here on a closed panel does not replay
            // the exit slide.
            case R.id.evaluation_grid_ll_empty:
                if (evaluationLl.isSelected()) {
                    exitAnim(evaluationGridLl);
                    isFirst = true;
                    evaluationLl.setSelected(false);
                }
                break;
            case R.id.evaluation_ll:
                evaluationLl.setVisibility(View.VISIBLE);
                // Toggle: with isFirst true the panel opens and the row is marked selected;
                // otherwise it closes and both flags reset.
                if (isFirst) {
                    isFirst = false;
                    evaluationLl.setSelected(true);
                    enterAnim(evaluationGridLl);
                } else {
                    isFirst = true;
                    evaluationLl.setSelected(false);
                    exitAnim(evaluationGridLl);

                }
                // Title and arrow copy the row's selected state, so they show open while the panel
                // is visible.
                if (evaluationLl.isSelected()) {
                    evaluationTitle.setSelected(true);
                    evaluationTitleArrow.setSelected(true);
                } else {
                    evaluationTitle.setSelected(false);
                    evaluationTitleArrow.setSelected(false);
                }
                break;
            case R.id.evaluation_three_item:
                evaluationFourItem.setSelected(false);
                evaluationFiveItem.setSelected(false);
                evaluationAllItem.setSelected(false);
                evaluationThreeItem.setSelected(true);
                flagText = evaluationThreeItem.getText().toString();
                loadData(flagText);
                lazyDismiss();
                break;
            default:
                break;

        }
    }

    /**
     * Slides the view from one screen height above down to its place. The 1 ms duration makes the
     * move effectively instant, and fillAfter keeps the end position.
     */
    private void enterAnim(final LinearLayout view) {
        final Animation animationEnter = new TranslateAnimation(0, 0, -height, 0);
        animationEnter.setDuration(1);
        animationEnter.setFillAfter(true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.startAnimation(animationEnter);
            }
        });
    }

    /**
     * Reverse of enterAnim. With fillAfter the view stays drawn a full screen height above its
     * place after the 1 ms slide.
     */
    private void exitAnim(final LinearLayout view) {
        final Animation animationExit = new TranslateAnimation(0, 0, 0, -height);
        animationExit.setDuration(1);
        animationExit.setFillAfter(true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.startAnimation(animationExit);
            }
        });
    }
    //隐藏 动画速度设置为最小1毫秒。忽略不计。
    private void lazyDismiss() {
            // Closes unconditionally and resets isFirst and the row's selection, so the next title
            // tap opens the panel again.
            exitAnim(evaluationGridLl);
            isFirst = true;
            evaluationLl.setSelected(false);
    }

    /**
     * Ten reviews per request; pageNo counts from 1.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private void loadData(String flagText) {
        // A new filter always restarts the list from the first page.
        pageNo = 1;
        // Checks run in order, so null or empty text gives 0, text with 全部 gives 0, then 好评 gives
        // 1, 中评 gives 2, and anything else falls through to 3.
        if (TextUtils.isEmptys(flagText)) {
            commentType = 0;
        } else if (flagText.contains("全部")) {
            commentType = 0;
        } else if (flagText.contains("好评")) {
            commentType = 1;
        } else if (flagText.contains("中评")) {
            commentType = 2;
        } else {
            commentType = 3;
        }
        UserService service = new UserService();
        // The request carries the current shop id, the derived commentType and the page settings;
        // the subscriber is given this activity.
        service.getCommentList(UserManager.getshopId(), commentType, pageSize, pageNo, new RxSubscriber<CommentModel>(this) {

            @Override
            public void getNext(CommentModel result) {
                // A result arriving after the activity has started finishing is ignored.
                if (EvaluationActivity.this.isFinishing()) {
                    return;
                }

            }

            @Override
            public void getError(String responeThrowable) {

            }
        });

    }

    /**
     * Sends the commentType and pageNo last set, without changing either itself.
     */
    private void loadMore() {
        UserService service = new UserService();
        service.getCommentList(UserManager.getshopId(), commentType, pageSize, pageNo, new RxSubscriber<CommentModel>(this) {
            @Override
            public void getNext(CommentModel result) {
                if (EvaluationActivity.this.isFinishing()) {
                    return;
                }

            }

            @Override
            public void getError(String responeThrowable) {

            }
        });

    }
}
