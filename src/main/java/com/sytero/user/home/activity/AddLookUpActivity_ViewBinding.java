/*
 * Connects each view field of AddLookUpActivity to the view with the matching id in the layout and
 * routes confirm-button clicks to toSure. unbind undoes this by clearing every field and listener.
 * The constructor has to run after the activity's content view exists, and unbind has to be called
 * only once.
 */
package com.sytero.user.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class AddLookUpActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    private AddLookUpActivity target;

    /**
     * Kept so that unbind can detach the click listener; the target's tvConfirm field has already
     * been nulled by then.
     */
    private View tvConfirmView;

    public AddLookUpActivity_ViewBinding(AddLookUpActivity target) {
        // Searches the window's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    //绑定值、控件
    public AddLookUpActivity_ViewBinding(final AddLookUpActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the stated
        // class, so a layout change breaks binding immediately rather than later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.cbUse = Utils.findRequiredViewAsType(source, R.id.cb_use, "field 'cbUse'", CheckBox.class);
        target.tb01 = Utils.findRequiredViewAsType(source, R.id.tb_01, "field 'tb01'", RadioButton.class);
        target.tb02 = Utils.findRequiredViewAsType(source, R.id.tb_02, "field 'tb02'", RadioButton.class);
        target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
        target.etLookUp = Utils.findRequiredViewAsType(source, R.id.et_look_up, "field 'etLookUp'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etBusinessNumber = Utils.findRequiredViewAsType(source, R.id.et_business_number, "field 'etBusinessNumber'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etBack = Utils.findRequiredViewAsType(source, R.id.et_back, "field 'etBack'", EditText.class);
        target.etBackNumber = Utils.findRequiredViewAsType(source, R.id.et_back_number, "field 'etBackNumber'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvShui = Utils.findRequiredViewAsType(source, R.id.tv_shui, "field 'tvShui'", TextView.class);
        // The confirm button is looked up as a plain view first, so the same view can both fill
        // the field and receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'toSure'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // The debouncing listener ignores clicks that follow too quickly after one it has handled,
        // so toSure is not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSure();
            }
        });


        target.et_emil = Utils.findRequiredViewAsType(source, R.id.et_emil, "field 'et_emil'", EditText.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddLookUpActivity target = this.target;
        // Calling unbind a second time throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.cbUse = null;
        target.tb01 = null;
        target.tb02 = null;
        target.rgGroup = null;
        target.etLookUp = null;
        target.etNumber = null;
        target.etBusinessNumber = null;
        target.etAddress = null;
        target.etPhone = null;
        target.etBack = null;
        target.etBackNumber = null;
        target.tvMoney = null;
        target.tvShui = null;
        target.tvConfirm = null;
        target.et_emil = null;
        target.llTop = null;
        target.llPrice = null;

        // Detaches the listener so the button no longer holds a reference to the activity through
        // toSure.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
