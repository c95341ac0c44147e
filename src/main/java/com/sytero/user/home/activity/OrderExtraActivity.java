/*
 * Lets the user edit a free-text note: the incoming extra prefills the field, and confirm returns
 * the text under "extra" with RESULT_OK. Backing out through the title bar finishes without
 * setting a result.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvc.BaseMvcAcitivity;
import com.sytero.user.titlebar.widget.CommonTitleBar;

@Route(path = "/home/OrderExtraActivity")
public class OrderExtraActivity extends BaseMvcAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_extra)
    EditText etExtra;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @Autowired
    String extra;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, actionExtra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // A null or empty extra leaves the field as the layout defines it.
        if(!TextUtils.isEmpty(extra)) {
            etExtra.setText(extra);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text is returned as is, so an empty field still comes back with
                // RESULT_OK.
                String extraStr = etExtra.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("extra",extraStr);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_extra;
    }
}
