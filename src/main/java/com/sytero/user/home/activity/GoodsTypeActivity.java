/*
 * Lets the user describe a shipment's goods and returns a one-line summary to the caller. The
 * goods are described by type text, one packaging choice from a grid, weight, volume and three
 * dimensions, and are sent through the presenter. initWidget asks the presenter for saved data
 * keyed by temporary_id, and getDataSussess fills the fields and adopts the preselected pack. The
 * grid click handler and getDataSussess both write packType and packTypeId, which the confirm
 * button reads. Confirm stores the summary in desc, and confirmSuccess, called once the presenter
 * reports success, hands desc back as the result.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.home.adapter.GoodsTypeAdapter;
import com.sytero.user.home.bean.GoodsTypeBean;
import com.sytero.user.home.mvp.contract.GoodsTypeContract;
import com.sytero.user.home.mvp.presenter.GoodsTypePresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.util.EditTextJudgeNumberWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/GoodsTypeActivity", extras = Router.NEED_LOGIN)
public class GoodsTypeActivity extends BaseMvpAcitivity<GoodsTypeContract.View, GoodsTypeContract.Presenter> implements GoodsTypeContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_goods_type)
    EditText etGoodsType;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_weight_minus)
    ImageView ivWeightMinus;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.iv_weight_add)
    ImageView ivWeightAdd;
    @BindView(R.id.iv_volume_minus)
    ImageView ivVolumeMinus;
    @BindView(R.id.et_volume)
    EditText etVolume;
    @BindView(R.id.iv_volume_add)
    ImageView ivVolumeAdd;
    @BindView(R.id.et_long)
    EditText etLong;
    @BindView(R.id.et_wide)
    EditText etWide;
    @BindView(R.id.et_high)
    EditText etHigh;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Filled from the launching intent's "temporary_id" extra. It is used both to load existing
     * data and to submit the confirmed values.
     */
    @Autowired
    String temporary_id;

    private GoodsTypeAdapter typeAdapter;

    /**
     * Title and id of the currently checked pack item, or empty when none is checked. Confirm
     * refuses to proceed while packType is empty.
     */
    private String packType = "";
    private String packTypeId = "";
    /**
     * Summary built by the confirm click and held until confirmSuccess returns it. It stays empty
     * if confirm never passes validation.
     */
    private String desc = "";

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Requests the saved goods data for this temporary_id; the answer comes back through
        // getDataSussess.
        mPresenter.getData(temporary_id);
        initAdapter();

        etWeight.addTextChangedListener(new EditTextJudgeNumberWatcher(etWeight));
        etVolume.addTextChangedListener(new EditTextJudgeNumberWatcher(etVolume));

        ivWeightMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is left unchanged. Otherwise one is subtracted with BigDecimal,
                // so decimals keep their scale: "2.50" becomes "1.50". "0.5" would go to -0.5, so
                // the field is cleared instead of showing a negative.
                String weightStr = etWeight.getText().toString();
                if (!TextUtils.isEmpty(weightStr)) {
                    BigDecimal bigNum = new BigDecimal(weightStr);
                    BigDecimal bigNum1 = new BigDecimal("1");
                    bigNum = bigNum.subtract(bigNum1);
                    if (bigNum.compareTo(BigDecimal.ZERO) < 0) {
                        //小于0
                        etWeight.setText("");
                    } else {
                        etWeight.setText(bigNum.toString());
                    }

                }
            }
        });

        ivWeightAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field starts at "1"; otherwise one is added, so "1.5" becomes "2.5".
                String weightStr = etWeight.getText().toString();
                if (TextUtils.isEmpty(weightStr)) {
                    etWeight.setText("1");
                } else {
                    BigDecimal bigNum = new BigDecimal(weightStr);
                    BigDecimal bigNum1 = new BigDecimal("1");
                    bigNum = bigNum.add(bigNum1);
                    etWeight.setText(bigNum.toString());
                }
            }
        });

        ivVolumeMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the weight minus button, applied to the volume field: empty stays
                // empty, a result below zero clears it.
                String Volume = etVolume.getText().toString();
                if (!TextUtils.isEmpty(Volume)) {
                    BigDecimal bigNum = new BigDecimal(Volume);
                    BigDecimal bigNum1 = new BigDecimal("1");
                    bigNum = bigNum.subtract(bigNum1);
                    if (bigNum.compareTo(BigDecimal.ZERO) < 0) {
                        //小于0
                        etVolume.setText("");
                    } else {
                        etVolume.setText(bigNum.toString());
                    }
                }
            }
        });

        ivVolumeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the weight add button: empty becomes "1", otherwise the value grows
                // by one.
                String Volume = etVolume.getText().toString();
                if (TextUtils.isEmpty(Volume)) {
                    etVolume.setText("1");
                } else {
                    BigDecimal bigNum = new BigDecimal(Volume);
                    BigDecimal bigNum1 = new BigDecimal("1");
                    bigNum = bigNum.add(bigNum1);
                    etVolume.setText(bigNum.toString());
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure with a toast: goods type
                // filled, a pack chosen, weight or volume given, and at least one of length, width
                // or height given.
                String goods_type = etGoodsType.getText().toString();
                if (TextUtils.isEmpty(goods_type)) {
                    ToastUtils.showShort("请填写货物类型");
                    return;
                }
                if (TextUtils.isEmpty(packType)) {
                    ToastUtils.showShort("请选择包装方式");
                    return;
                }
                String weight = etWeight.getText().toString();
                String Volume = etVolume.getText().toString();
                if (TextUtils.isEmpty(weight) && TextUtils.isEmpty(Volume)) {
                    ToastUtils.showShort("请输入货物重量或体积");
                    return;
                }
                String length = etLong.getText().toString();
                String wide = etWide.getText().toString();
                String height = etHigh.getText().toString();
                if (TextUtils.isEmpty(length) && TextUtils.isEmpty(wide) && TextUtils.isEmpty(height)) {
                    ToastUtils.showShort("请输入任意一项货物尺寸");
                    return;
                }
                // Joins the non-empty values with "、" in the order type, pack, weight, volume,
                // length, width, height. With only type "Fruit", pack "Box", weight "10" and
                // length "2" filled, desc becomes "Fruit、Box、10、2".
                desc = goods_type + "、" + packType;
                if (!TextUtils.isEmpty(weight)) {
                    desc = desc + "、" + weight;
                }
                if (!TextUtils.isEmpty(Volume)) {
                    desc = desc + "、" + Volume;
                }
                if (!TextUtils.isEmpty(length)) {
                    desc = desc + "、" + length;
                }
                if (!TextUtils.isEmpty(wide)) {
                    desc = desc + "、" + wide;
                }
                if (!TextUtils.isEmpty(height)) {
                    desc = desc + "、" + height;
                }
                // The presenter gets the pack id rather than its title, and empty strings for
                // fields left blank.
                mPresenter.confirm(temporary_id, goods_type, packTypeId, weight, Volume, length, wide, height);
            }
        });
    }

    private void initAdapter() {
        typeAdapter = new GoodsTypeAdapter(new ArrayList<GoodsTypeBean.PackBean>());
        // Four pack options per row. The list starts empty until getDataSussess supplies items.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-choice toggle: the tapped item flips between 0 and 1 and every other item
                // is set to 0, so at most one stays checked. Tapping the checked item again
                // unchecks it and clears packType and packTypeId. Any value other than 0 counts as
                // checked here.
                List<GoodsTypeBean.PackBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        int isChecked = data.get(i).getChecked();
                        if (isChecked == 0) {
                            data.get(i).setChecked(1);
                            packType = data.get(i).getTitle();
                            packTypeId = data.get(i).getId();

                        } else {
                            data.get(i).setChecked(0);
                            packType = "";
                            packTypeId = "";
                        }
                    } else {
                        data.get(i).setChecked(0);
                    }
                }
                // Redraws every row, since the previously checked item may be anywhere in the
                // list.
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public GoodsTypeContract.Presenter createPresenter() {
        return new GoodsTypePresenter();
    }

    @Override
    public void getDataSussess(GoodsTypeBean bean) {
        // Adopts the pack the server marked checked as the current choice; if several are marked
        // 1, the last one in the list wins. An empty pack list leaves the grid as it was.
        if (bean.getPack().size() > 0) {
            for (int i = 0; i < bean.getPack().size(); i++) {
                if (bean.getPack().get(i).getChecked() == 1) {
                    packType = bean.getPack().get(i).getTitle();
                    packTypeId = bean.getPack().get(i).getId();
                }
            }
            typeAdapter.setNewData(bean.getPack());
        }
        // Each field is filled only when the server value is non-empty, so a blank value leaves
        // whatever the field already holds.
        if (!TextUtils.isEmpty(bean.getGoods_type())) {
            etGoodsType.setText(bean.getGoods_type());
        }
        if (!TextUtils.isEmpty(bean.getWeight())) {
            etWeight.setText(bean.getWeight());
        }
        if (!TextUtils.isEmpty(bean.getVolume())) {
            etVolume.setText(bean.getVolume());
        }
        if (!TextUtils.isEmpty(bean.getLength())) {
            etLong.setText(bean.getLength());
        }
        if (!TextUtils.isEmpty(bean.getWidth())) {
            etWide.setText(bean.getWidth());
        }
        if (!TextUtils.isEmpty(bean.getHeight())) {
            etHigh.setText(bean.getHeight());
        }
    }

    @Override
    public void confirmSuccess() {
        // Returns the summary under "goods_type" with RESULT_OK, then closes.
        Intent intent = new Intent();
        intent.putExtra("goods_type", desc);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public GoodsTypeContract.View createView() {
        return this;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_goods_type;
    }
}
