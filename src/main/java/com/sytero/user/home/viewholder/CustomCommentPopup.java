/*
 * Bottom popup for rating a finished trip and seeing its price. onCreate binds the views, shows
 * the paid amount (with the full amount struck through when the two differ) and wires the star
 * bar, the complaint toggle and the buttons. Results go out only through OnCommentListener. On
 * submit, the popup sends the star count, the text and the complaint flag, then swaps the top
 * panel for the bottom one without closing.
 */
package com.sytero.user.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;
import com.sytero.user.R;
import com.sytero.user.component_base.util.utilcode.util.EncodeUtils;

public class CustomCommentPopup extends BottomPopupView {
    private LinearLayout llTop,llButtom,llPrice;
    private TextView price, oldPrice, desc, starDesc, comment,touSu;
    private EditText etInput;
    private ScaleRatingBar star;

    private OnCommentListener onCommentListener;
    private String money = "";
    private String allMoney = "";
    private String couponMoney = "";
    /**
     * Complaint flag sent with the comment: "1" while complaint mode is on, "0" otherwise.
     */
    private String touSuStr = "0";


    public CustomCommentPopup(Context context,String money, String allMoney, String couponMoney, OnCommentListener onCommentListener) {
        super(context);
        this.onCommentListener = onCommentListener;
        this.money = money;
        this.allMoney = allMoney;
        this.couponMoney = couponMoney;

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        price = findViewById(R.id.tv_price);
        oldPrice = findViewById(R.id.tv_old_price);
        desc = findViewById(R.id.tv_desc);
        starDesc = findViewById(R.id.tv_star_desc);
        star = findViewById(R.id.rating_bar);
        comment = findViewById(R.id.tv_comment);
        etInput = findViewById(R.id.et_input);
        llTop = findViewById(R.id.ll_top);
        llButtom = findViewById(R.id.ll_buttom);
        llPrice = findViewById(R.id.ll_price);
        touSu = findViewById(R.id.tv_tou);

        price.setText(money);
        // equals is called on money, so money must be non-null. When both amounts match, no
        // struck-through price is shown.
        if (!money.equals(allMoney)) {
            oldPrice.setText(EncodeUtils.htmlDecode("<s>" + allMoney + "</s>"));
        }
        // The coupon line appears only when couponMoney is none of the zero spellings 0.00, 0.0 or
        // 0.
        if (!"0.00".equals(couponMoney) && !"0.0".equals(couponMoney) && !"0".equals(couponMoney)) {
            desc.setText("已使用优惠券权益，为您优惠" + couponMoney + "元");
        }

        // Starts at five stars with the top label, so a submit without touching the bar sends "5".
        star.setRating(5.0f);
        starDesc.setText("非常满意");
        star.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float v) {
                // The rating is truncated, so 4.5 stars reads as 4 and gets the fourth label. Any
                // value outside 1 to 4, including 5 and 0, takes the top label.
                int rating = (int) star.getRating();
                if (rating == 1) {
                    starDesc.setText("非常差");
                } else if (rating == 2) {
                    starDesc.setText("差");
                } else if (rating == 3) {
                    starDesc.setText("一般");
                } else if (rating == 4) {
                    starDesc.setText("满意");
                } else {
                    starDesc.setText("非常满意");
                }
            }
        });

        touSu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read from the button's own label text, so the toggle state depends
                // on what the label currently says.
                if ("投诉".equals(touSu.getText().toString())) {
                    touSuStr = "1";
                    touSu.setText("取消投诉");
                    // Entering complaint mode forces one star. Leaving it keeps whatever rating is
                    // set at that moment.
                    star.setRating(1.0f);
                    starDesc.setText("非常差");
                    etInput.setHint("请输入您要投诉的内容");
                } else {
                    touSuStr = "0";
                    touSu.setText("投诉");
                    etInput.setHint("请输入您对司机的评论");
                }
            }
        });

        comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the truncated rating (for example, 3.5 stars becomes "3") and the text as
                // typed, which may be empty.
                int rating = (int) star.getRating();
                String desc = etInput.getText().toString();

                if (null != onCommentListener) {
                    onCommentListener.onComment(String.valueOf(rating), desc, touSuStr);

                    // The panel swap runs only after the listener has been called, and the popup
                    // stays open. A submit with no listener does nothing.
                    if (llTop != null && llButtom != null) {
                        llTop.setVisibility(GONE);
                        llButtom.setVisibility(VISIBLE);
                        touSu.setVisibility(GONE);
                    }
                }
            }
        });

        llPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentListener != null) {
                    onCommentListener.onPrice();
                }
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears onClose before the popup is dismissed.
                if (onCommentListener != null) {
                    onCommentListener.onClose();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_comment;
    }

    /**
     * Callbacks the popup raises: onComment on submit, onPrice from the price row and onClose from
     * the close icon.
     */
    public interface OnCommentListener{
       void onComment(String star, String desc, String touSu);
       void onPrice();
       void onClose();
    }
}
