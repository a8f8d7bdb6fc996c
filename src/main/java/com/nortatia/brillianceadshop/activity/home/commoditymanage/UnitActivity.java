/*
 * Lets the user pick a basic unit. It fetches all units of a type from the product service, lists
 * them, and returns the tapped unit's name and code to the caller as an activity result. The type
 * comes from the "type" intent extra, and the list and its click handler are set up only once the
 * request delivers a non-empty list.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.UnitAdapter;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.model.AllUnitsModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

public class UnitActivity extends BaseAct {
    @Bind(R.id.rv_list)
    RecyclerView mRv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "基本单位");
        // A type of 0, whether sent or defaulted here, is turned into 1 below, so 1 is used
        // whenever no type was given.
        int type=0;
        Intent intent = getIntent();
        if(intent != null) {
            type = intent.getIntExtra("type", 0);
        }
        if(type==0){
            type=1;
        }
        getAllUnits(type);
    }

    private void getAllUnits(int type) {
        ProductManageService productManageService=new ProductManageService();
        productManageService.getAllUnits(type,new RxSubscriber<List<AllUnitsModel>>(this) {
            @Override
            public void getNext(final List<AllUnitsModel> allUnitsModels) {
                // The callback can arrive after the activity has started finishing; returning then
                // avoids touching the views of a closing screen.
                if(isFinishing()){
                    return;
                }
                // On a null or empty result the RecyclerView gets no adapter, so nothing can be
                // picked.
                if(allUnitsModels!=null&&allUnitsModels.size()>0){
                    mRv.setLayoutManager(new LinearLayoutManager(UnitActivity.this));
                    UnitAdapter adapter=new UnitAdapter(R.layout.item_unit, allUnitsModels);
                    mRv.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // position indexes the same list that was handed to the adapter, so
                            // the tapped row maps to this model; its name goes back as "unit" and
                            // its code as "unitId".
                            String unit=allUnitsModels.get(position).getName();
                            int unitId=allUnitsModels.get(position).getCode();
                            Intent intent=new Intent();
                            intent.putExtra("unit",unit);
                            intent.putExtra("unitId",unitId);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void getError(String message) {
                if(isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(UnitActivity.this,message);
            }
        });
    }
}
