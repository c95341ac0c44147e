/*
 * Form for adding or editing a delivery address. type and bean are injected from the Intent: type
 * "1" picks the add captions, and a non-null bean prefills the form and sets address_id. A
 * location picked in ChooseRouteActivity (request 99) fills local, address and the coordinates. A
 * contact picked from the address book (request 0) fills name and phone. Confirm needs local, then
 * calls addAddress when address_id is empty or editAddress otherwise, and the presenter reports
 * back through addSuccess.
 */
package com.sytero.user.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.mine.bean.MyAddressBean;
import com.sytero.user.mine.mvp.contract.AddAddressContract;
import com.sytero.user.mine.mvp.presenter.AddAddressPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

@Route(path = "/mine/AddAddressActivity", extras = Router.NEED_LOGIN)
public class AddAddressActivity extends BaseMvpAcitivity<AddAddressContract.View, AddAddressContract.Presenter> implements AddAddressContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_enter_address)
    LinearLayout llEnterAddress;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address_book)
    TextView tvAddressBook;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Autowired
    String type;

    @Autowired
    MyAddressBean.DataBean bean;

    /**
     * An empty string means add mode; only a prefilled bean sets it, and both confirm and
     * addSuccess branch on it.
     */
    private String address_id = "";
    /**
     * These stay null until a bean or a ChooseRouteActivity result sets them; only local is
     * checked before sending, so the rest go to the presenter as they are.
     */
    private String local;
    private String address;
    private String latitude;
    private String longitude;


    @Override
    public int getContentId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initWidget() {

        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        // type only changes the captions; the request is chosen by address_id. For example, type
        // "2" with no bean shows the edit captions, but confirm still calls addAddress.
        if("1".equals(type)){
            titleBar.getCenterTextView().setText("添加地址");
            tvConfirm.setText("确定添加");
        }else {
            titleBar.getCenterTextView().setText("编辑地址");
            tvConfirm.setText("确定编辑");
        }

        if (bean != null) {
            address_id=bean.getId();
            local=bean.getLocal();
            address=bean.getAddress();
            latitude=bean.getLatitude();
            longitude=bean.getLongitude();

            tvAddress.setText(local);
            etFloor.setText(bean.getFloor());
            etName.setText(bean.getContact_man());
            etPhone.setText(bean.getContact_mobile());
            // Set directly because the setText calls above run before the watcher below is
            // attached, so the watcher never sees the prefill.
            tvConfirm.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_yellow_8));
        }

        tvAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes with the address text: yellow when it is non-empty,
                // shape_confirm_8 when it is empty. The button stays clickable either way, and the
                // missing-address case is handled by the local check on confirm.
                if(tvAddress.getText().toString().length()>0){
                    tvConfirm.setBackground(ContextCompat.getDrawable(AddAddressActivity.this,R.drawable.shape_yellow_8));
                }else{
                    tvConfirm.setBackground(ContextCompat.getDrawable(AddAddressActivity.this,R.drawable.shape_confirm_8));
                }
            }
        });


    }

    @Override
    protected void processLogic() {

    }

    @Override
    public AddAddressContract.Presenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    public AddAddressContract.View createView() {
        return this;
    }



    @OnClick({R.id.ll_enter_address, R.id.tv_address_book, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_enter_address:
                Intent intent = new Intent(this, ChooseRouteActivity.class);
                // AddRouteActivity opens the same picker with "1" or "2"; this screen sends "0"
                // and reads the result under request code 99.
                intent.putExtra("type","0");
                startActivityForResult(intent,99);

                break;
            case R.id.tv_address_book:
                toAddressBook();
                //去通讯录
                break;
            case R.id.tv_confirm:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String floor = etFloor.getText().toString().trim();
                // Name, phone and floor are not checked; only a chosen location is required.
                if (TextUtils.isEmpty(local)) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(address_id)) {
                    getPresenter().addAddress(local, address, longitude, latitude, floor, name, phone);
                } else {
                    getPresenter().editAddress(address_id, local, address, longitude, latitude, floor, name, phone);
                }

                break;
        }
    }

    private void toAddressBook() {
        // The callback gets a single boolean that is true only if both permissions are granted;
        // then the contacts picker starts under request code 0.
        rxPermissions.request(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {

                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                Uri.parse("content://contacts/people"));
                        startActivityForResult(intent, 0);
                    } else {
                        ToastUtils.showShort("拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限");
                    }

                });
    }

    /**
     * Returns {name, number} for the picked contact. It reads the display name and _ID from the
     * first row of the picked uri, then takes the number from the first phone row whose CONTACT_ID
     * matches. The number stays null when the contact has no phone row, and the method returns
     * null when the first query returns no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on requestCode; a null data Intent, for example when the picker is left
        // without a choice, leaves the form unchanged.
        switch (requestCode) {
            case 0:
                if(data==null){
                    return;
                }
                Uri uri = data.getData();
                String[] contacts = getPhoneContacts(uri);
                etName.setText(contacts[0]);
                etPhone.setText(contacts[1]);
                break;
            case 99:
                if(data==null){
                    return;
                }
                local = data.getStringExtra("local");
                address = data.getStringExtra("address");
                longitude = data.getStringExtra("longitude");
                latitude = data.getStringExtra("latitude");
                // Setting the text fires the watcher, which turns the confirm button yellow once a
                // location is chosen.
                tvAddress.setText(local);

                break;
        }
    }

    @Override
    public void addSuccess() {
        // This repeats the address_id test used on confirm, so the toast matches the request that
        // was sent.
        if (TextUtils.isEmpty(address_id)) {
            ToastUtils.showShort("添加成功");
        } else {
            ToastUtils.showShort("编辑成功");
        }

        finish();
    }
}
