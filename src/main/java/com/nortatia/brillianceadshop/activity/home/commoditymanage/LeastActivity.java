/*
 * Edits the wholesale settings held in one LeastBean: a basic unit, an optional auxiliary unit
 * with how many basic units it holds, and a minimum batch count. initData fills the screen from
 * the bean passed as the "least" extra, then installs listeners. The switch, the two text watchers
 * and the unit picker results all write into the shared mLeast, and each creates it on first use
 * if it is still null. back() validates that bean and returns it as the result only when every
 * required value is present; otherwise it shows a toast and stays open.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.LeastBean;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

public class LeastActivity extends BaseAct
{
    @Bind(R.id.switch_btn)
    SwitchButton switchBtn;

    @Bind(R.id.text_unit)
    TextView textUnit;              // 基本单位

    @Bind(R.id.text_auxiliary)
    TextView textAuxiliary;         // 辅助单位

    @Bind(R.id.text_unit_rela)
    TextView textUnitRela;          // 基本单位对应的辅助单位倍率

    @Bind(R.id.edit_count)
    EditText editCount;          // 换算数量


    @Bind(R.id.text_auxiliary_unit)
    TextView textAuxiliaryUnit;     // 换算数量 【单位】

    @Bind(R.id.edit_least_count)
    EditText editLeastCount;     // 起批数量


    @Bind(R.id.text_least_unit)
    TextView textLeastUnit;     // 起批数量 【单位】


    @Bind(R.id.view_auxiliary_info)
    View viewAuxiliaryInfo;

    /**
     * Shared result bean; null until it arrives through the intent or an edit or picker result
     * creates it, and back() treats null as nothing entered.
     */
    private LeastBean mLeast;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_least;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        ActionBarWhite.showBack(this, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                back();
            }
        });
        ActionBarWhite.setTitle(this, "起批设置");

        Intent intent = getIntent();
        if (intent != null)
        {
            mLeast = (LeastBean) intent.getSerializableExtra("least");
            if (mLeast != null)
            {
                // A unit counts as set only with both a non-empty name and a non-zero id, the same
                // test back() applies; all three unit labels start out showing the basic unit.
                if (!TextUtils.isEmptys(mLeast.getUnit()) && mLeast.getUnitId() != 0)
                {
                    textUnit.setText(mLeast.getUnit());
                    textLeastUnit.setText(mLeast.getUnit());
                    textAuxiliaryUnit.setText(mLeast.getUnit());
                }

                // Runs after the basic-unit block so that, when an auxiliary unit exists, the
                // minimum-count label is overwritten with it and the minimum is counted in
                // auxiliary units.
                if (!TextUtils.isEmptys(mLeast.getAuxiliaryUnit()) && mLeast.getAuxiliaryUnitId() != 0)
                {
                    switchBtn.setChecked(true);
                    viewAuxiliaryInfo.setVisibility(View.VISIBLE);

                    textAuxiliary.setText(mLeast.getAuxiliaryUnit());
                    textLeastUnit.setText(mLeast.getAuxiliaryUnit());
                    // Together with the count field and the basic-unit label this reads as a
                    // conversion, e.g. auxiliary "box", count 12, basic "piece" shows 1 box = 12
                    // piece.
                    textUnitRela.setText("1 " + mLeast.getAuxiliaryUnit() +" =");

                    // A count of zero or less leaves the field empty instead of showing 0.
                    if (mLeast.getCount() > 0)
                    {
                        editCount.setText(String.valueOf(mLeast.getCount()));
                        // Puts the cursor after the prefilled number.
                        editCount.setSelection(editCount.getText().length());
                    }
                }
                else
                {
                    switchBtn.setChecked(false);
                    viewAuxiliaryInfo.setVisibility(View.GONE);
                }

                if (mLeast.getLeastCount() > 0)
                {
                    editLeastCount.setText(String.valueOf(mLeast.getLeastCount()));
                    editLeastCount.setSelection(editLeastCount.getText().length());
                }
            }
            else
            {
                switchBtn.setChecked(false);
                viewAuxiliaryInfo.setVisibility(View.GONE);
            }
        }

        // Registered after the initial setChecked calls so that prefilling does not fire it.
        // Toggling only shows or hides the auxiliary section and swaps the minimum-count unit
        // label; the bean's auxiliary values stay until back() clears them for the off state.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    viewAuxiliaryInfo.setVisibility(View.VISIBLE);
                    if (mLeast != null)
                        textLeastUnit.setText(mLeast.getAuxiliaryUnit());
                }
                else
                {
                    viewAuxiliaryInfo.setVisibility(View.GONE);
                    if (mLeast != null)
                        textLeastUnit.setText(mLeast.getUnit());
                }
            }
        });

        // Keeps mLeast.count in step with the field on every edit: empty text gives 0, and text
        // Integer.valueOf rejects, such as 3000000000, which is past the int range, also gives 0
        // instead of keeping the previous value.
        editCount.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                try
                {
                    if (mLeast == null)
                        mLeast = new LeastBean();

                    if (TextUtils.isEmptys(editCount.getText().toString()))
                    {
                        mLeast.setCount(0);
                    }
                    else
                    {
                        mLeast.setCount(Integer.valueOf(editCount.getText().toString()));
                    }
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                    if (mLeast == null)
                        mLeast = new LeastBean();
                    mLeast.setCount(0);
                }
            }
        });

        // Same parsing rules as the count field, writing leastCount instead.
        editLeastCount.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                try
                {
                    if (mLeast == null)
                        mLeast = new LeastBean();

                    if (TextUtils.isEmptys(editLeastCount.getText().toString()))
                    {
                        mLeast.setLeastCount(0);
                    }
                    else
                    {
                        mLeast.setLeastCount(Integer.valueOf(editLeastCount.getText().toString()));
                    }
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                    if (mLeast == null)
                        mLeast = new LeastBean();
                    mLeast.setLeastCount(0);
                }
            }
        });
    }

    /**
     * Both pickers open UnitActivity, and the auxiliary one adds type 2. The two request codes are
     * how onActivityResult knows which unit came back.
     */
    @OnClick({R.id.view_unit, R.id.view_auxiliary})
    public void onclick(View view)
    {
        switch (view.getId())
        {
            case R.id.view_unit:            // 基本单位选择
            {
                startActivityForResult(new Intent(this, UnitActivity.class), 0xddd);
                break;
            }

            case R.id.view_auxiliary:       // 辅助单位选择
            {
                Intent intent = new Intent(this, UnitActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 0xccc);
                break;
            }
        }
    }

    /**
     * The system back key goes through the same validation as the action bar arrow, so an
     * incomplete bean keeps the user on this screen.
     */
    @Override
    public void onBackPressed()
    {
        back();
    }

    private void back()
    {
        // Nothing was passed in or entered, so close without setting a result.
        if (mLeast == null)
        {
            finish();
            return;
        }

        if (TextUtils.isEmptys(mLeast.getUnit()) || mLeast.getUnitId() == 0)
        {
            ToastUtils.showToast("请设置基本单位");
            return;
        }

        // With the switch on, an auxiliary unit and a positive count are required. With it off,
        // the auxiliary name, count and id are reset to empty, 0 and 0, so the returned bean
        // carries no conversion.
        if (switchBtn.isChecked())
        {
            if (TextUtils.isEmptys(mLeast.getAuxiliaryUnit()) || mLeast.getAuxiliaryUnitId() == 0)
            {
                ToastUtils.showToast("请设置辅助单位");
                return;
            }

            if (mLeast.getCount() <= 0)
            {
                ToastUtils.showToast("请设置换算数量");
                return;
            }
        }
        else
        {
            mLeast.setAuxiliaryUnit("");
            mLeast.setCount(0);
            mLeast.setAuxiliaryUnitId(0);
        }

        // Checks stop at the first failure, e.g. a basic unit set, switch off and minimum 0 shows
        // only the minimum-count toast.
        if (mLeast.getLeastCount() <= 0)
        {
            ToastUtils.showToast("请设置起批数量");
            return;
        }

        // Only a bean that passed every check gets here; it goes back under the same "least" key
        // initData reads.
        Intent intent = new Intent();
        intent.putExtra("least", mLeast);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 0xddd && resultCode == RESULT_OK)
        {
            String mUnit = data.getStringExtra("unit");
            int mUnitId = data.getIntExtra("unitId", 0);
            // A null or empty name changes neither the labels nor the bean; a missing unitId
            // defaults to 0, which back() rejects.
            if (mUnit != null && !TextUtils.isEmpty(mUnit))
            {
                textUnit.setText(mUnit);
                textAuxiliaryUnit.setText(mUnit);
                // The minimum-count label follows the basic unit only while the switch is off;
                // when it is on, the label keeps the auxiliary unit.
                if(!switchBtn.isChecked())
                    textLeastUnit.setText(mUnit);

                if (mLeast == null)
                    mLeast = new LeastBean();
                mLeast.setUnit(mUnit);
                mLeast.setUnitId(mUnitId);
            }
        }
        else if(requestCode == 0xccc && resultCode == RESULT_OK)
        {
            String mUnit = data.getStringExtra("unit");
            int mUnitId = data.getIntExtra("unitId", 0);
            if (mUnit != null && !TextUtils.isEmpty(mUnit))
            {
                // An auxiliary result updates the conversion prefix, the auxiliary label and the
                // minimum-count unit label together.
                textUnitRela.setText("1 " + mUnit + " =");
                textAuxiliary.setText(mUnit);
                textLeastUnit.setText(mUnit);

                if (mLeast == null)
                    mLeast = new LeastBean();
                mLeast.setAuxiliaryUnit(mUnit);
                mLeast.setAuxiliaryUnitId(mUnitId);
            }
        }
    }
}
