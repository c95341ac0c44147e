/*
 * Builds its layout in code: a centred vertical column with a spinner above the message, padded 24
 * dp on every side. Back press and touches outside do not cancel it.
 */
package com.sytero.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal spinner with a message, shown while something is in progress.
 */
public class CustomLoadingDialog extends Dialog {

    public CustomLoadingDialog(Context context, String msg) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels: at density 3, 24 × 3 = 72 px.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        setContentView(layout);
    }
}
