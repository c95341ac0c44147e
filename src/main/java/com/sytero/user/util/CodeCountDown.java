package com.sytero.user.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The get-code button's minute after a code is sent: it counts down and can't be tapped.
 */
public class CodeCountDown extends CountDownTimer {
    private final TextView button;

    public CodeCountDown(TextView button) {
        // Runs 60 s in total and ticks every second.
        super(60_000, 1_000);
        this.button = button;
    }

    public void begin() {
        button.setEnabled(false);
        start();
    }

    /**
     * cancel() does not call onFinish, so it is called here to re-enable the button.
     */
    public void stop() {
        cancel();
        onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up, so 59 999 ms left reads "60s" and never "0s".
        button.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}
