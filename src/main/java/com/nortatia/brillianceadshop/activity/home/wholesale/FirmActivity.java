/*
 * Shows one shop's page: a header with image, name, star rating and item count taken from the
 * launching Intent, and a three-page ViewPager holding a goods grid, a shop introduction and a
 * project introduction. initData builds everything in a fixed order: it inflates the page views by
 * hand, looks up their widgets, wires the pager and tab styling, then requests the first goods
 * page and the introduction images. refreshData reloads the grid from page 1 on pull-to-refresh
 * and on every sort or category change, and loadMoreData continues paging; both read sorType and
 * write pageNum. Tab, sort-row and dropdown styling each use an index-aligned list.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.FirmGoodsAdapter;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.bean.FirmGoodsBean;
import com.nortatia.brillianceadshop.utils.GlideRoundTransform;
import com.nortatia.brillianceadshop.utils.GridSpacingItemDecoration;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.ResizableImageView;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener for the widgets inside the goods page, which initData looks up
 * by hand; the header tabs go through the annotated onViewClicked instead.
 */
public class FirmActivity extends BaseAct implements View.OnClickListener {


    @Bind(R.id.firm_img)
    ImageView firmImg;
    @Bind(R.id.firm_name)
    TextView firmName;
    @Bind(R.id.icon_back)
    ImageView iconBack;
    @Bind(R.id.img_star1)
    ImageView imgStar1;
    @Bind(R.id.img_star2)
    ImageView imgStar2;
    @Bind(R.id.img_star3)
    ImageView imgStar3;
    @Bind(R.id.img_star4)
    ImageView imgStar4;
    @Bind(R.id.img_star5)
    ImageView imgStar5;
    @Bind(R.id.cont_tv)
    TextView contTv;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.view_line1)
    View viewLine1;
    @Bind(R.id.ll_googs)
    RelativeLayout llGoogs;
    @Bind(R.id.tv_firm_cont)
    TextView tvFirmCont;
    @Bind(R.id.view_line2)
    View viewLine2;
    @Bind(R.id.rl_firm_cont)
    RelativeLayout rlFirmCont;
    @Bind(R.id.tv_firmpro_cont)
    TextView tvFirmproCont;
    @Bind(R.id.view_line3)
    View viewLine3;
    @Bind(R.id.rl_firmpro_cont)
    RelativeLayout rlFirmproCont;
    @Bind(R.id.viewPage)
    ViewPager viewPage;
    @Bind(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @Bind(R.id.titleRl)
    RelativeLayout titleLayout;
    private String shopid;
    private LayoutInflater inflater;
    private View goodsView;
    private View firmContView;
    private View projectView;
    /**
     * Holds the three page views in pager order (goods, shop introduction, project introduction);
     * ViewPageAdapter serves them by this index.
     */
    private ArrayList<View> viewList = new ArrayList();
    /**
     * titles and lines line up with the pager pages, so setTitleStyle can style entry i for page
     * i.
     */
    private ArrayList<TextView> titles = new ArrayList();
    /**
     * Sort-row labels in the order complex, sell well, price; setPageTitleStyle relies on this
     * order.
     */
    private ArrayList<TextView> textViews = new ArrayList();
    private ArrayList<View> lines = new ArrayList();
    private ArrayList<ImageView> stars = new ArrayList();
    TextView tvComplex;
    ImageView ivZhArrow;
    RelativeLayout rlComplex;
    TextView tvSellWell;
    RelativeLayout rlSellWell;
    TextView tvPrice;
    RelativeLayout rlPrice;
    ImageView ivPriceArrow;
    ImageView ivPriceArrowup;
    /**
     * Counts taps on the price sort button. Any other sort choice resets it to 1, and
     * setPageTitleStyle(2) increments it, so its parity picks the price direction.
     */
    private int num = 1;
    private LinearLayout firmviewParent;
    private LinearLayout projectNoView;
    private LinearLayout firmNoView;
    private LinearLayout projectviewParent;
    RecyclerView rv;
    TextView goShopping;
    private FirmGoodsAdapter firmGoodsAdapter;
    LinearLayout llNoData;
    private SwipeRefreshLayout refresh;

    List<FirmGoodsBean> beanList=new ArrayList<>();
    /**
     * Page to request; refreshData resets it to 1, and setListData's return value replaces it
     * after each successful response.
     */
    private int pageNum=1;
    private int pageSize=10;
    private int sorType=1; //1）综合排序   2）价格由低到高  3）价格由高到低  4）销量
    private LinearLayout llCategories;
    /**
     * Dropdown labels in the order tv_comprehen, tv_integral, tv_promote, matching the positions
     * passed to setClassTextColor.
     */
    private ArrayList<TextView> tvlist;
    private TextView tv_comprehen;
    private TextView tv_integral;
    private TextView tv_promote;

    @Override
    public int getLayoutId() {
        return R.layout.activity_firm;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // shopid must be numeric text because getImgData parses it with Long.parseLong; a missing
        // shopstar defaults to 0, which leaves the star images as the layout defines them.
        shopid = getIntent().getStringExtra("shopid");
        String shopimg = getIntent().getStringExtra("shopimg");
        String shopname = getIntent().getStringExtra("shopname");
        String shopnum = getIntent().getStringExtra("shoptotal");
        int shopstar=getIntent().getIntExtra("shopstar",0);
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this,shopname);
        // This order must match pager pages 0 to 2; see setTitleStyle.
        titles.add(tvTitle);
        titles.add(tvFirmCont);
        titles.add(tvFirmproCont);
        lines.add(viewLine1);
        lines.add(viewLine2);
        lines.add(viewLine3);
        stars.add(imgStar1);
        stars.add(imgStar2);
        stars.add(imgStar3);
        stars.add(imgStar4);
        stars.add(imgStar5);
        // Glide is given the application context, so the load is not tied to this activity's
        // lifecycle; the rounded transform uses radius 4.
        Glide.with(BaseApplication.mContext).load(shopimg).placeholder(R.drawable.image_default).bitmapTransform(new GlideRoundTransform(this,4)).error(R.drawable.image_default).into(firmImg);
        firmName.setText(shopname);
        setStar(stars,shopstar);
        contTv.setText(shopnum+"件商品在售");
        inflater = LayoutInflater.from(this);
        // The pages are inflated with a null parent so ViewPageAdapter can attach them itself. The
        // second and third pages share fragment_firm_content, so their view_parent and ll_no_data
        // are looked up separately on each instance.
        goodsView = inflater.inflate(R.layout.fragment_firm_goods,null);
        firmContView = inflater.inflate(R.layout.fragment_firm_content,null);
        projectView = inflater.inflate(R.layout.fragment_firm_content,null);
        viewList.add(goodsView);
        viewList.add(firmContView);
        viewList.add(projectView);
        tvComplex = goodsView.findViewById(R.id.tv_complex);
        ivZhArrow = goodsView.findViewById(R.id.iv_zh_arrow);
        rlComplex = goodsView.findViewById(R.id.rl_complex);
        tvSellWell = goodsView.findViewById(R.id.tv_sell_well);
        rlSellWell = goodsView.findViewById(R.id.rl_sell_well);
        tvPrice = goodsView.findViewById(R.id.tv_price);
        rlPrice = goodsView.findViewById(R.id.rl_price);
        ivPriceArrow = goodsView.findViewById(R.id.iv_price_arrow);
        rv = goodsView.findViewById(R.id.rv);
        goShopping = goodsView.findViewById(R.id.go_shopping);
        llNoData = goodsView.findViewById(R.id.ll_no_data);
        ivPriceArrowup=goodsView.findViewById(R.id.iv_price_arrowup);
        refresh = goodsView.findViewById(R.id.refresh);

        firmviewParent = firmContView.findViewById(R.id.view_parent);
        firmNoView = firmContView.findViewById(R.id.ll_no_data);
        projectviewParent = projectView.findViewById(R.id.view_parent);
        projectNoView = projectView.findViewById(R.id.ll_no_data);
        llCategories = goodsView.findViewById(R.id.ll_categories);
        View viewGray=goodsView.findViewById(R.id.view_gray);
        LinearLayout llComprehen=goodsView.findViewById(R.id.ll_class_comprehen);
        LinearLayout llIntegral=goodsView.findViewById(R.id.ll_class_integral);
        LinearLayout llpromote=goodsView.findViewById(R.id.ll_class_promote);
        tv_comprehen=goodsView.findViewById(R.id.tv_class_comprehen);
        tv_integral =goodsView.findViewById(R.id.tv_class_integral);
        tv_promote =goodsView.findViewById(R.id.tv_class_promote);

        tvlist=new ArrayList<>();
        tvlist.add(tv_comprehen);
        tvlist.add(tv_integral);
        tvlist.add(tv_promote);
        // Each of these goods-page widgets routes to onClick, which switches on the view id.
        viewGray.setOnClickListener(this);
        llComprehen.setOnClickListener(this);
        llIntegral.setOnClickListener(this);
        llpromote.setOnClickListener(this);

        rlSellWell.setOnClickListener(this);
        rlComplex.setOnClickListener(this);
        rlPrice.setOnClickListener(this);
        goodsView.findViewById(R.id.go_shopping).setOnClickListener(this);
        ViewPageAdapter adapter = new ViewPageAdapter(viewList);

        viewPage.setAdapter(adapter);
        // Styles tab 0 at start because no page-change event fires for the initial page; the
        // listener below keeps the tabs in step with swipes.
        setTitleStyle(0);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTitleStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs before the first refreshData so the sort row starts with complex selected and num
        // at 1.
        initpage();
        firmGoodsAdapter=new FirmGoodsAdapter(R.layout.item_shop_goods,beanList);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Two columns spaced by 10 dp converted to pixels, matching the GridLayoutManager span of
        // 2.
        rv.addItemDecoration(new GridSpacingItemDecoration(2, convertDpToPixel(10), true));
        rv.setLayoutManager(manager);
        rv.setAdapter(firmGoodsAdapter);
        // Loads page 1 of the goods with sorType 1 before the load-more listener is attached.
        refreshData();

        firmGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        },rv);
        // Called once here; setImage appends to the page parents rather than replacing their
        // content.
        getImgData();

        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title bar shows only when the header is fully collapsed, that is, when the
                // absolute offset reaches getTotalScrollRange; fully expanded (offset 0) and
                // part-way both hide it. With a range of 300, offset -300 shows it and -150 hides
                // it.
                if (verticalOffset == 0) {
                    //展开
                    titleLayout.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()){
                    //折叠
                    titleLayout.setVisibility(View.VISIBLE);
                } else {
                    //中间
                    titleLayout.setVisibility(View.GONE);
                }
            }
        });

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        firmGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's own data at the tapped position; the long id
                // is cast to int for the goodsId extra, so only ids within int range arrive
                // unchanged.
                long shopCommodityBasicInformationId = firmGoodsAdapter.getData().get(position).getShopCommodityBasicInformationId();
                startActivity(new Intent(FirmActivity.this,CommodityDetailsActivity.class).putExtra("goodsId", (int) shopCommodityBasicInformationId));

            }
        });
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    private int convertDpToPixel(int dp) {
        // Multiplies by the screen density and truncates: 10 dp at density 3.0 gives 30 px, and 5
        // dp at 1.5 gives 7 px.
        DisplayMetrics displayMatrics = this.getResources().getDisplayMetrics();
        return ((int) (dp * displayMatrics.density));
    }

    private void getImgData() {
        ProductManageService service = new ProductManageService();
        // Long.parseLong throws NumberFormatException when shopid is null or not a number, before
        // any request is made.
        service.getShopAndProjectIntroData(Long.parseLong(shopid), new RxSubscriber<JSONObject>(this){

            @Override
            public void getNext(JSONObject map) {
                // A response can arrive after the user leaves; returning early keeps the callback
                // from touching the views of a finishing activity.
                if(isFinishing()){
                    return;
                }
                // Each map's size is taken as its image count, with keys numbered from 1: a
                // projectIntroMap of size 3 is read as projectIntro1, projectIntro2 and
                // projectIntro3.
                JSONObject projectMap = map.getJSONObject("projectIntroMap");
                JSONObject shopMap =  map.getJSONObject("shopIntroMap");
                // An empty map shows that page's no-data view; otherwise the view is hidden.
                if(projectMap.size()==0){
                    projectNoView.setVisibility(View.VISIBLE);
                }else{
                    projectNoView.setVisibility(View.GONE);
                }
                if(shopMap.size()==0){
                    firmNoView.setVisibility(View.VISIBLE);
                }else{
                    firmNoView.setVisibility(View.GONE);
                }
                // Images are appended in key order, so the numbering sets their top-to-bottom
                // order on the page.
                for(int i=1;i<=projectMap.size();i++){
                    setImage(projectviewParent,projectMap.getString("projectIntro"+i));
                }
                for(int i=1;i<=shopMap.size();i++){
                    setImage(firmviewParent,shopMap.getString("shopIntro"+i));
                }
            }

            @Override
            public void getError(String error) {
                if(isFinishing()){
                    return;
                }

                // Passes the error text, together with this activity, to UserLoginManager's shared
                // handler.
                UserLoginManager.getInstance().errorMessageHandle(FirmActivity.this,error);
            }
        });
    }

    private void loadMoreData() {
        // Load-more also shows a loading dialog; both outcomes below dismiss it unless the
        // activity is finishing.
        showLoadingDialog("");
        ProductManageService service = new ProductManageService();

        // Requests page pageNum of up to pageSize (10) items for this shop under the current
        // sorType.
        service.getFirmPageData(pageNum, pageSize, sorType, shopid,"", 0,new RxSubscriber<List<FirmGoodsBean>>(this) {
            @Override
            public void getNext(List<FirmGoodsBean> firmGoodsBeans) {
                if(isFinishing()){
                    return;
                }
                dismissLoadingDialog();
                // beanList is replaced by this response's list before setListData runs, and the
                // page number it returns becomes pageNum; this success path is the same as in
                // refreshData.
                beanList=firmGoodsBeans;
                pageNum= setListData(beanList, firmGoodsAdapter,  pageNum, refresh, llNoData);
            }

            @Override
            public void getError(String e) {
                if(isFinishing()){
                    return;
                }
                dismissLoadingDialog();
                // loadMoreFail tells the adapter that this load-more attempt failed, so the
                // adapter leaves its loading state.
                firmGoodsAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(FirmActivity.this,e);

            }
        });
    }

    private void refreshData() {
        // Resetting pageNum first makes this request fetch the first page; this path runs on first
        // load, on pull-to-refresh and on every sort or category change.
        pageNum = 1;
        showLoadingDialog("");
        ProductManageService service = new ProductManageService();
        service.getFirmPageData(pageNum, pageSize, sorType, shopid,"", 0,new RxSubscriber<List<FirmGoodsBean>>(this) {
            @Override
            public void getNext(List<FirmGoodsBean> firmGoodsBeans) {
                if(isFinishing()){
                    return;
                }
                dismissLoadingDialog();
                beanList=firmGoodsBeans;
                pageNum= setListData(beanList, firmGoodsAdapter,  pageNum, refresh, llNoData);
            }

            @Override
            public void getError(String e) {
                if(isFinishing()){
                    return;
                }
                dismissLoadingDialog();
                // On failure the pull-to-refresh spinner is stopped here; on success refresh is
                // passed to setListData instead.
                refresh.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(FirmActivity.this,e);
            }
        });
    }


    private void initpage() {
        // Clearing first keeps the list at exactly three entries even if this runs again.
        textViews.clear();
        textViews.add(tvComplex);
        textViews.add(tvSellWell);
        textViews.add(tvPrice);
        setPageTitleStyle(0);

    }


    private void setTitleStyle(int position) {
        // The selected tab gets dark bold text and its underline; the others get grey text and an
        // INVISIBLE line, which still takes its space, so the tabs do not shift.
        for (int i = 0; i < titles.size(); i++) {
            if (position == i) {
                titles.get(i).setTextColor(getResources().getColor(R.color.textview_333333));
                titles.get(i).getPaint().setFakeBoldText(true);
                lines.get(i).setVisibility(View.VISIBLE);
            } else {
                titles.get(i).setTextColor(getResources().getColor(R.color.textview_666));
                titles.get(i).getPaint().setFakeBoldText(false);
                lines.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.icon_back, R.id.ll_googs, R.id.rl_firm_cont, R.id.rl_firmpro_cont})
    public void onViewClicked(View view) {
        // Header tabs switch pages without animation (the false argument); when the page changes,
        // the page-change listener repeats the same setTitleStyle call.
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.ll_googs:
                setTitleStyle(0);
                viewPage.setCurrentItem(0, false);

                break;
            case R.id.rl_firm_cont:
                setTitleStyle(1);
                viewPage.setCurrentItem(1, false);
                break;
            case R.id.rl_firmpro_cont:
                setTitleStyle(2);
                viewPage.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_complex:
            // Tapping the complex button or the grey overlay toggles the category dropdown: it
            // closes when open and opens otherwise.
            case R.id.view_gray:
                setViewShow(true);
                break;
            case R.id.ll_class_comprehen:
                // A category pick highlights itself in the dropdown, copies its label onto the
                // complex button, reselects complex in the sort row (which resets num), sets
                // sorType and reloads from page 1. The dropdown was open for the tap, so
                // setViewShow(true) closes it.
                setClassTextColor(0);
                setPageTitleStyle(0);
                sorType=1;
                refreshData();
                setViewShow(true);
                break;
            case R.id.ll_class_integral:
                setClassTextColor(1);
                setPageTitleStyle(0);
                sorType=6;
                refreshData();
                setViewShow(true);
                break;
            case R.id.ll_class_promote:
                setClassTextColor(2);
                setPageTitleStyle(0);
                sorType=7;
                refreshData();
                setViewShow(true);
                break;
                 case R.id.rl_sell_well:
                // Sell well sorts with sorType 4; setViewShow(false) only closes an open dropdown
                // and never opens it.
                setPageTitleStyle(1);
                sorType=4;
                refreshData();
                setViewShow(false);
                break;
            case R.id.rl_price:
                // setPageTitleStyle(2) runs first and increments num, so the parity test sees the
                // count after the tap. From num 1, the first tap reddens the down arrow and leaves
                // num at 2 (even), giving sorType 3; the second tap reddens the up arrow and
                // leaves num at 3 (odd), giving sorType 2.
                setPageTitleStyle(2);
                if(num%2==0){
                    sorType=3;
                }else{
                    sorType=2;
                }
                refreshData();
                setViewShow(false);
                break;

        }
    }

    private void setViewShow(boolean isself) {
        // isself only decides whether a hidden dropdown may be opened; a visible one is always
        // hidden.
        if(llCategories.getVisibility()==View.VISIBLE){
            llCategories.setVisibility(View.GONE);
        }else {
            if(isself){
                llCategories.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setPageTitleStyle(int position) {
        for (int i = 0; i < textViews.size(); i++) {
            if (position == i) {
                // Red marks the chosen sort, and the complex arrow turns red only for position 0.
                textViews.get(i).setTextColor(getResources().getColor(R.color.color_F31343));
            } else {
                textViews.get(i).setTextColor(getResources().getColor(R.color.textview_333333));
            }
        }

        if (position == 0) {
            ivZhArrow.setImageResource(R.drawable.arrow_down_red);
        } else {
            ivZhArrow.setImageResource(R.drawable.arrow_down);
        }

        // For price, num's parity before the increment picks the red arrow: odd lights the down
        // arrow and even lights the up arrow. Any other position resets num to 1 and greys both
        // arrows, so the next price tap starts again from the down arrow.
        if (position == 2) {
            if (num % 2 == 0) {
                ivPriceArrowup.setImageResource(R.drawable.arrow_up_red);
                ivPriceArrow.setImageResource(R.drawable.arrow_down);
            } else {
                ivPriceArrowup.setImageResource(R.drawable.arrow_up);
                ivPriceArrow.setImageResource(R.drawable.arrow_down_red);

            }
            num++;
        } else {
            num = 1;
            ivPriceArrowup.setImageResource(R.drawable.arrow_up);
            ivPriceArrow.setImageResource(R.drawable.arrow_down);
        }
    }


    private void setStar(ArrayList<ImageView> stars, int shopstar) {
        // A rating of 0 returns with no changes, keeping the layout's default star images.
        if(shopstar==0){
             return;
        }
        for (int i=0;i<stars.size();i++){
            // The first shopstar stars turn red and the rest grey. For shopstar 3, indices 0 to 2
            // turn red and 3 and 4 grey; any value above 5 reddens all five.
            if(i<=shopstar-1){
                stars.get(i).setImageResource(R.drawable.star_red);

            }else{
                stars.get(i).setImageResource(R.drawable.star_gray);
            }
        }
    }

    @Override
    public void setTransparentStatusBar() {
        super.setTransparentStatusBar();
    }

    class ViewPageAdapter extends PagerAdapter{
        /**
         * The list holds the pages for the adapter's whole life, so a page removed by destroyItem
         * keeps its loaded images and grid and is re-added unchanged.
         */
        private ArrayList<View> listview;

        public ViewPageAdapter(ArrayList<View> listview) {
            this.listview = listview;
        }

        @Override
        public int getCount() {
            return listview.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's key is its own view, so an identity comparison is enough.
            return view==o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the prebuilt view and returns that same view as the page key that
            // isViewFromObject checks.
            container.addView(listview.get(position));
            return listview.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
           // Only detaches the view from the pager; it stays in listview for reuse.
           container.removeView(listview.get(position));
        }
    }


    private void setImage(LinearLayout viewParent, String imgUrl) {
        ResizableImageView image = new ResizableImageView(this);
        // Each image fills the parent's width and wraps its height; FIT_XY then stretches the
        // bitmap to whatever size the view takes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(BaseApplication.mContext).load(imgUrl).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(image);
        // Appended after any images already in the parent.
        viewParent.addView(image);
    }

    private void setClassTextColor(int position) {
        // position must be 0 to 2 to match tvlist; the chosen label turns orange and the others
        // dark.
        for(int i=0;i<tvlist.size();i++){
            if (i==position){

                tvlist.get(i).setTextColor(getResources().getColor(R.color.textview_FD8932));
            }else {
                tvlist.get(i).setTextColor(getResources().getColor(R.color.textview_333333));
            }
        }
        // The complex sort button then shows the chosen category's label.
        tvComplex.setText(tvlist.get(position).getText().toString());
    }
}
