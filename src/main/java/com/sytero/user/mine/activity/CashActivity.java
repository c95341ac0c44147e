/*
 * Withdrawal screen that loads the balance and the WeChat and Alipay binding status, lets the user
 * pick a payout channel, bind it, and submit an amount. type and the two status fields are shared
 * by the click handler and getDataSussess, and every bind or cash success calls getData again to
 * refresh them. WeChat binding runs in two Umeng steps: authorization, then a profile lookup whose
 * fields go to the presenter. Alipay binding fetches an auth string, runs the Alipay AuthTask on a
 * new thread, and posts the result to mHandler, which sends the auth code to the presenter on
 * success.
 */
package com.sytero.user.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.AppUtils;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.mine.bean.BindAliInfoBean;
import com.sytero.user.mine.bean.CashInfoBean;
import com.sytero.user.mine.mvp.contract.CashContract;
import com.sytero.user.mine.mvp.presenter.CashPresenter;
import com.sytero.user.util.AuthResult;

import java.util.Map;

@Route(path = "/mine/CashActivity", extras = Router.NEED_LOGIN)
public class CashActivity extends BaseMvpAcitivity<CashContract.View, CashContract.Presenter> implements
    CashContract.View {

  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.tv_yu)
  TextView tvYu;
  @BindView(R.id.tv_wx)
  TextView tvWx;
  @BindView(R.id.tv_ali)
  TextView tvAli;
  @BindView(R.id.ll_wx)
  LinearLayout llWx;
  @BindView(R.id.ll_ali)
  LinearLayout llAli;
  @BindView(R.id.tv_text)
  TextView tvText;
  @BindView(R.id.tv_all)
  TextView tvAll;
  @BindView(R.id.et_input)
  EditText etInput;
  @BindView(R.id.tv_cash_detail)
  TextView tvCashDetail;
  @BindView(R.id.tv_wx_text)
  TextView tvWxText;
  @BindView(R.id.tv_bind_wx)
  TextView tvBindWx;
  @BindView(R.id.tv_ali_text)
  TextView tvAliText;
  @BindView(R.id.tv_bind_ali)
  TextView tvBindAli;
  @BindView(R.id.tv_cash)
  TextView tvCash;
  /**
   * Balance string from the last getDataSussess; it is null until the first response arrives and
   * fills the amount field when "all" is tapped.
   */
  private String money;
  private int type = 1;// 1微信2支付宝
  /**
   * 0 means unbound; any other value is treated as bound by every check below.
   */
  private int wxStatus = 0;
  private int aLiStatus = 0;

  @Override
  protected void initWidget() {
    mPresenter.getData();
    // mShareAPI is only assigned here, so the WeChat bind click depends on initWidget having run.
    mShareAPI = UMShareAPI.get(this);
  }

  @Override
  protected void setImmersionBar() {
    mImmersionBar.statusBarColor(R.color.color_ff6503).init();
  }

  @Override
  public CashContract.Presenter createPresenter() {
    return new CashPresenter();
  }

  @Override
  public CashContract.View createView() {
    return this;
  }

  @Override
  protected void processLogic() {

  }

  @Override
  public int getContentId() {
    return R.layout.activity_cash;
  }


  @Override
  public void getDataSussess(CashInfoBean cashInfoBean) {
    money = cashInfoBean.getMoney();
    tvYu.setText("—  可提现余额 " + cashInfoBean.getMoney() + "元  —");
    wxStatus = cashInfoBean.getWechat_status();
    aLiStatus = cashInfoBean.getAlipay_status();
    // Only the selected channel's labels are refreshed here; the other channel's labels are set
    // from the stored status when its tab is clicked.
    if (type == 1) {//微信
      if (wxStatus == 0) {
        tvWxText.setText("绑定微信");
        tvBindWx.setText("绑定");
      } else {
        tvWxText.setText("微信");
        tvBindWx.setText("已绑定");
      }
    } else {//阿里
      if (aLiStatus == 0) {
        tvAliText.setText("绑定支付宝");
        tvBindAli.setText("绑定");
      } else {
        tvAliText.setText("支付宝");
        tvBindAli.setText("已绑定");
      }
    }
  }

  @Override
  public void bindWxSuccess() {
    mPresenter.getData();
  }

  @Override
  public void bindAliSuccess() {
    mPresenter.getData();
  }

  @Override
  public void bindAliInfoSuccess(BindAliInfoBean infoBean) {
    // AuthTask.authV2 blocks while the Alipay flow runs, so it is kept off the main thread, and
    // the result returns through mHandler.
    Runnable authRunnable = new Runnable() {

      @Override
      public void run() {
        //构造AuthTask对象
        AuthTask authTask = new AuthTask(CashActivity.this);
        //调用授权接口，获取授权结果
        Map<String, String> result = authTask.authV2(infoBean.getAlipay_auth_info(), true);
        Message msg = new Message();
        msg.what = SDK_AUTH_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
      }
    };

    // 在子线程中调用
    Thread authThread = new Thread(authRunnable);
    authThread.start();
  }

  @Override
  public void cashSuccess() {
    mPresenter.getData();
    ToastUtils.showShort("提现申请已提交，请等待处理");
  }


  private static final int SDK_AUTH_FLAG = 2;

  /**
   * Created without a Looper argument during activity construction, so handleMessage runs on the
   * main thread.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_AUTH_FLAG: {
          AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
          String resultStatus = authResult.getResultStatus();
          // 判断resultStatus 为“9000”且result_code
          // 为“200”则代表授权成功
          if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
            mPresenter.bindAli(authResult.getAuthCode());
          } else {
            // 其他状态值则为授权失败
            Log.e("aaaaaa", "授权失败--" + authResult);
          }
          break;
        }
        default:
          break;
      }
    }
  };

  private UMShareAPI mShareAPI;
  /**
   * Second WeChat step. Gender is mapped as "男" to "1", any other non-empty value to "2", and a
   * missing value to "", then passed with the openid, name, icon URL and unionid.
   */
  private UMAuthListener umgetInfoListener = new UMAuthListener() {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
      String sex = map.get("gender");
      if (!TextUtils.isEmpty(sex)) {
        if ("男".equals(sex)) {
          sex = "1";
        } else {
          sex = "2";
        }
      } else {
        sex = "";
      }
      mPresenter.bindWx(map.get("openid"), map.get("name"), sex, map.get("iconurl"), map.get("unionid"));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }
  };

  private UMAuthListener umAuthListener = new UMAuthListener() {


    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
      // After authorization succeeds, the same platform's profile is requested, and that reply
      // reaches umgetInfoListener.
      mShareAPI.getPlatformInfo(CashActivity.this, platform, umgetInfoListener);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
      Toast.makeText(CashActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
      Toast.makeText(CashActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
    }
  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Umeng receives its authorization results through this forwarding; without it the listeners
    // above would not be called.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @OnClick( {R.id.iv_close, R.id.tv_wx, R.id.tv_ali, R.id.tv_all, R.id.tv_cash_detail, R.id.tv_bind_wx,
      R.id.tv_bind_ali, R.id.tv_cash})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        finish();
        break;
      case R.id.tv_wx:
        type = 1;
        tvWx.setTextColor(ContextCompat.getColor(this,R.color.white));
        tvWx.setBackgroundResource(R.drawable.shape_yellow_4);
        tvAli.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
        tvAli.setBackgroundResource(R.drawable.shape_whitef7_4);
        // Switching tabs swaps which bind row is visible and restyles the two tab buttons.
        llAli.setVisibility(View.GONE);
        llWx.setVisibility(View.VISIBLE);
        if (wxStatus == 0) {
          tvWxText.setText("绑定微信");
          tvBindWx.setText("绑定");
        } else {
          tvWxText.setText("微信");
          tvBindWx.setText("已绑定");
        }
        break;
      case R.id.tv_ali:

        type = 2;
        tvAli.setTextColor(ContextCompat.getColor(this,R.color.white));
        tvAli.setBackgroundResource(R.drawable.shape_yellow_4);
        tvWx.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
        tvWx.setBackgroundResource(R.drawable.shape_whitef7_4);
        llWx.setVisibility(View.GONE);
        llAli.setVisibility(View.VISIBLE);
        if (aLiStatus == 0) {
          tvAliText.setText("绑定支付宝");
          tvBindAli.setText("绑定");
        } else {
          tvAliText.setText("支付宝");
          tvBindAli.setText("已绑定");
        }
        break;
      case R.id.tv_all:
        etInput.setText(money);
        // Before the balance has loaded, money is null; setText(null) empties the field and the
        // cursor is set to 0.
        etInput.setSelection(money == null ? 0 : money.length());
        break;
      case R.id.tv_cash_detail:
        ARouter.getInstance().build("/mine/CashDetailActivity").navigation();
        break;
      case R.id.tv_bind_wx:
        // Tapping an already-bound channel does nothing.
        if (wxStatus == 0) {
          // WeChat authorization needs the WeChat app, so the flow stops with a toast when it is
          // not installed.
          if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            Toast.makeText(this,"本地需要安装微信客户端",Toast.LENGTH_SHORT).show();
            return;
          }
          mShareAPI.doOauthVerify(this,SHARE_MEDIA.WEIXIN,umAuthListener);
        }
        break;
      case R.id.tv_bind_ali:
        if (aLiStatus == 0) {
          mPresenter.bindAliInfo();
        }
        break;
      case R.id.tv_cash:
        String s = etInput.getText().toString();
        // Checks run in order: amount present, then the selected channel is bound. The entered
        // text is passed to cash unchanged with the channel type (1 WeChat, 2 Alipay).
        if(TextUtils.isEmpty(s)){
          ToastUtils.showShort("请输入提现金额");
          return;
        }
        if(type==1&&wxStatus==0){
          ToastUtils.showShort("请先绑定微信");
          return;
        }

        if(type==2&&aLiStatus==0){
          ToastUtils.showShort("请先绑定支付宝");
          return;
        }
        mPresenter.cash(s,type);
        break;
      default:
        break;
    }
  }
}
