/*
 * Lets the user pick a shop address on an AMap 2D map. Each time the camera settles, the center is
 * reverse-geocoded and the list shows the center itself followed by nearby places; a keyword
 * search replaces the list with places found in the current city. Tapping an entry runs choose,
 * which takes region names and code from the place or from the last reverse-geocode result, builds
 * the address strings, and either returns them at once or first sends them through UserService and
 * returns on success. MapView receives the activity's lifecycle events.
 */
package com.nortatia.brillianceadshop.activity.home.activation;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.utils.AMapUtil;
import com.nortatia.brillianceadshop.utils.UserLoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择店铺地址：拖动地图或搜索关键字，点选一个地点。
 * 以结果码 10012 返回 data_title、data_regionName/regionName（省市区）、regionCode（区县编码）、
 * data_addressDetail2（详细地址）、data_longitude、data_latitude（double）。
 * type_key 为 "notSubmitted" 时只返回选择；否则先提交到服务器（修改店铺地址）再返回。
 */
public class MapActivity extends BaseAct implements AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    /**
     * Result code passed to setResult with the chosen address, both in the direct path and after a
     * successful server update.
     */
    public static final int RESULT_CODE_MAP = 10012;

    private MapView mapView;
    private AMap aMap;
    private EditText etSearch;
    private TextView tvEmpty;
    private GeocodeSearch geocodeSearch;
    /**
     * Backing list for PoiAdapter; the reverse-geocode and search callbacks both clear and refill
     * it, so the callback that arrives last decides the list.
     */
    private final List<PoiItem> mPois = new ArrayList<>();
    private PoiAdapter mAdapter;
    /**
     * 最近一次逆地理编码得到的地址（地图中心点）
     */
    private RegeocodeAddress mAddress;
    /**
     * Point most recently sent for reverse geocoding; onRegeocodeSearched pairs each reply with
     * whatever point is stored here when it arrives.
     */
    private LatLonPoint mCenter;
    /**
     * The value "notSubmitted" makes choose return the selection without the server update.
     */
    private String typeKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        typeKey = getIntent().getStringExtra("type_key");
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "选择地址");
        mapView = findViewById(R.id.map_view);
        etSearch = findViewById(R.id.et_map_search);
        tvEmpty = findViewById(R.id.tv_map_empty);
        ListView listView = findViewById(R.id.lv_map_poi);
        // MapView must receive onCreate with the saved state before getMap is used; the other
        // lifecycle events are forwarded further down.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(this);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        mAdapter = new PoiAdapter();
        listView.setAdapter(mAdapter);
        // tvEmpty shows whenever mPois is empty.
        listView.setEmptyView(tvEmpty);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mPois directly, which matches the rows because the adapter
                // reads the same list.
                choose(mPois.get(position));
            }
        });

        findViewById(R.id.tv_map_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; other actions return false
                // so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        //以最近一次定位的位置为起点
        LatLng start;
        try {
            // The stored coordinates are strings; an unparsable value throws NumberFormatException
            // and the fixed fallback point is used instead.
            start = new LatLng(Double.parseDouble(UserManager.getBaiDuLat()), Double.parseDouble(UserManager.getBaiDuLon()));
        } catch (NumberFormatException e) {
            start = new LatLng(39.098411, 117.159644);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 16));
        // The start point is looked up directly so the list fills without waiting for a camera
        // event.
        regeocode(new LatLonPoint(start.latitude, start.longitude));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        regeocode(new LatLonPoint(target.latitude, target.longitude));
    }

    /**
     * 查询中心点的地址和附近地点
     */
    private void regeocode(LatLonPoint point) {
        mCenter = point;
        // Asks asynchronously for the address and nearby places within a radius of 500 around the
        // point, given in AMap coordinates; the reply arrives in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 500, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Replies can arrive after the page has begun to finish; they are dropped then.
        if (isFinishing()) {
            return;
        }
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            ToastUtils.showToast("获取地址失败");
            return;
        }
        mAddress = result.getRegeocodeAddress();
        mPois.clear();
        //第一项是地图中心点本身
        PoiItem center = new PoiItem("", mCenter, getCenterTitle(mAddress), mAddress.getFormatAddress());
        center.setProvinceName(mAddress.getProvince());
        center.setCityName(mAddress.getCity());
        center.setAdName(mAddress.getDistrict());
        center.setAdCode(mAddress.getAdCode());
        mPois.add(center);
        if (mAddress.getPois() != null) {
            // Nearby places come from the same reply and are listed after the center entry.
            mPois.addAll(mAddress.getPois());
        }
        mAdapter.notifyDataSetChanged();
    }

    private String getCenterTitle(RegeocodeAddress address) {
        // The title falls back from building to neighborhood to township, then to a fixed text for
        // the current position.
        if (!TextUtils.isEmpty(address.getBuilding())) {
            return address.getBuilding();
        }
        if (!TextUtils.isEmpty(address.getNeighborhood())) {
            return address.getNeighborhood();
        }
        if (!TextUtils.isEmpty(address.getTownship())) {
            return address.getTownship();
        }
        return "当前位置";
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    private void search() {
        String keyword = etSearch.getText().toString().trim();
        if (AMapUtil.IsEmptyOrNullString(keyword)) {
            ToastUtils.showToast("请输入搜索关键字");
            return;
        }
        // Search city: the last address's city; if that is empty, its province; if no address has
        // arrived yet, the city stored in UserManager.
        String city = mAddress != null && !TextUtils.isEmpty(mAddress.getCity()) ? mAddress.getCity()
                : (mAddress != null ? mAddress.getProvince() : UserManager.getBaiDuCity());
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        // Up to 20 results are requested, and each search fetches a single page.
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (isFinishing()) {
            return;
        }
        if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            ToastUtils.showToast("搜索失败");
            return;
        }
        // Results replace the nearby list, center entry included, until the next camera move
        // refills it.
        mPois.clear();
        if (poiResult.getPois() != null) {
            mPois.addAll(poiResult.getPois());
        }
        mAdapter.notifyDataSetChanged();
        if (mPois.isEmpty()) {
            ToastUtils.showToast("没有找到相关地点");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * 选定地点：省市区、区县编码取地点自带的，缺少时取中心点的逆地理编码结果
     */
    private void choose(PoiItem poi) {
        // Each field prefers the place's own value; firstNotEmpty turns a missing fallback into
        // "", so none of these four strings is null.
        String province = firstNotEmpty(poi.getProvinceName(), mAddress == null ? null : mAddress.getProvince());
        String city = firstNotEmpty(poi.getCityName(), mAddress == null ? null : mAddress.getCity());
        String district = firstNotEmpty(poi.getAdName(), mAddress == null ? null : mAddress.getDistrict());
        String adCode = firstNotEmpty(poi.getAdCode(), mAddress == null ? null : mAddress.getAdCode());
        // A selection without a region code or coordinates is rejected and the page stays open.
        if (TextUtils.isEmpty(adCode) || poi.getLatLonPoint() == null) {
            ToastUtils.showToast("获取地址失败，请重新选择");
            return;
        }
        //直辖市的省和市同名，只留一个
        String regionName = province.equals(city) ? city + district : province + city + district;
        String snippet = poi.getSnippet() == null ? "" : poi.getSnippet();
        // The title is appended only when the snippet does not already contain it: snippet "5 X
        // Road" and title "Mall" give "5 X RoadMall".
        String detail = snippet.contains(poi.getTitle()) ? snippet : snippet + poi.getTitle();
        // A leading region name is cut so it is not repeated: snippet "PCDX Road" with regionName
        // "PCD" leaves "X Road" plus any appended title.
        if (snippet.startsWith(regionName)) {
            detail = detail.substring(regionName.length());
        }
        final Intent data = new Intent();
        // data_title joins region name and detail into the full one-line address.
        data.putExtra("data_title", regionName + detail);
        data.putExtra("data_regionName", regionName);
        data.putExtra("regionName", regionName);
        data.putExtra("regionCode", adCode);
        data.putExtra("data_addressDetail2", detail);
        // Coordinates go into the result as doubles but are sent to the server as strings below.
        data.putExtra("data_longitude", poi.getLatLonPoint().getLongitude());
        data.putExtra("data_latitude", poi.getLatLonPoint().getLatitude());
        // In the notSubmitted case the result is returned without any network call.
        if ("notSubmitted".equals(typeKey)) {
            setResult(RESULT_CODE_MAP, data);
            finish();
            return;
        }
        // Server parameters mirror the result extras, without the data_ prefixes.
        Map<String, String> params = new HashMap<>();
        params.put("regionName", regionName);
        params.put("regionCode", adCode);
        params.put("addressDetail2", detail);
        params.put("longitude", String.valueOf(poi.getLatLonPoint().getLongitude()));
        params.put("latitude", String.valueOf(poi.getLatLonPoint().getLatitude()));
        new UserService().doUpdateShopMsg(String.valueOf(UserManager.getshopId()), String.valueOf(UserManager.getChooseIdentity()),
                String.valueOf(UserManager.getuserId()), params, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        // The reply may arrive after the user has left the page; nothing is done
                        // then.
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showToast("修改成功");
                        // The result is set only after the server accepts the update, so a caller
                        // gets the new address only once it is saved.
                        setResult(RESULT_CODE_MAP, data);
                        finish();
                    }

                    @Override
                    public void getError(String error) {
                        if (isFinishing()) {
                            return;
                        }
                        // The error text is handed to UserLoginManager, and the page stays open so
                        // the user can choose again.
                        UserLoginManager.getInstance().errorMessageHandle(MapActivity.this, error);
                    }
                });
    }

    private static String firstNotEmpty(String a, String b) {
        // Returns a when it has non-whitespace text, otherwise b, with a null b replaced by "".
        if (!TextUtils.isEmpty(a)) {
            return a;
        }
        return b == null ? "" : b;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each lifecycle event forwarded from the activity; resume and pause are
        // passed on right after the activity's own.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // MapView is torn down before the activity's own onDestroy runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Lists mPois in the platform two-line row: the title on top, the snippet below.
     */
    private class PoiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPois.size();
        }

        @Override
        public PoiItem getItem(int position) {
            return mPois.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The ListView hands back rows for reuse; a new row is inflated only when convertView
            // is null.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            PoiItem item = getItem(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getTitle());
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getSnippet());
            return convertView;
        }
    }
}
