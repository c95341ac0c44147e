/*
 * Bottom popup for editing a contact phone number. Views are looked up and click listeners
 * attached in onShow rather than onCreate, so they are bound again on every show. Each show also
 * refills the text box from the constructor's phone. The number leaves only through
 * OnContentListener.onContent, after a non-empty check.
 */
package com.sytero.user.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;
import com.sytero.user.R;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;

public class CustomPhonePopup extends BottomPopupView {
    private EditText editText;
    private String phone;
    private OnContentListener onContentListener;

    public CustomPhonePopup(Context context, String phone, OnContentListener onContentListener) {
        super(context);
        this.phone = phone;
        this.onContentListener = onContentListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onShow() {
        super.onShow();
        // editText stays null until the first show, which is why setPhone checks it.
        editText = findViewById(R.id.et_input);
        if (!TextUtils.isEmpty(phone)) {
            editText.setText(phone);
            editText.setSelection(phone.length());
        }

        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a toast and keeps the popup open.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showShort("请输入联系人号码");
                } else {
                    // With no listener, the confirm tap neither reports nor dismisses.
                    if (null !=  onContentListener) {
                        onContentListener.onContent(editText.getText().toString());
                        dismiss();
                    }
                }
            }
        });

        findViewById(R.id.ll_contact).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onContentListener) {
                    // onBook is only forwarded. Filling the box with a number afterwards is left
                    // to the listener.
                    onContentListener.onBook();
                }
            }
        });

        findViewById(R.id.ll_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText != null) editText.setText("");
            }
        });
    }

    /**
     * Ignores an empty phone and any call made before the first show. It does not update the phone
     * field, so the next show resets the box to the constructor value.
     */
    public void setPhone(String phone) {
        if (editText != null && !TextUtils.isEmpty(phone)) {
            editText.setText(phone);
            editText.setSelection(phone.length());
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_order_contact;
    }

    public interface OnContentListener{
        void onContent(String phone);
        void onBook();
    }
}
