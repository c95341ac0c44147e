/*
 * Connects AddUnitChargeActivity's view fields to views by id and wires two click targets: the
 * image view calls toSelectImg and the confirm button calls toAdd. The confirm button has no
 * matching field and is kept only for its listener. unbind clears the fields, detaches both
 * listeners and may be called only once.
 */
package com.sytero.user.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class AddUnitChargeActivity_ViewBinding implements Unbinder {
    private AddUnitChargeActivity target;
    private View ivPhotoView;
    private View tvConfirmView;

    public AddUnitChargeActivity_ViewBinding(AddUnitChargeActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddUnitChargeActivity_ViewBinding(final AddUnitChargeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the stated
        // class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.et_unit_name = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'et_unit_name'", EditText.class);
        target.et_person_name = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'et_person_name'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'toSelectImg'");
        target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        ivPhotoView = view;
        // The debouncing listener drops rapid repeat taps, so one tap opens at most one permission
        // request and picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSelectImg();
            }
        });

        // Only the listener is attached here, since the activity declares no field for this
        // button.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'toAdd'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAdd();
            }
        });

    }

    @Override
    public void unbind() {
        AddUnitChargeActivity target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.et_unit_name = null;
        target.et_person_name = null;
        target.et_code = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_address = null;
        target.iv_photo = null;

        // Both listeners are detached so the views no longer call back into the activity after
        // unbinding.
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
