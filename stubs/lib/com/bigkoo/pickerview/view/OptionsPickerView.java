/* Stand-in for Android-PickerView 4.1.x (not served here): a small replacement with the members this app calls. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Up to three NumberPicker wheels in a bottom sheet over a dim full-window overlay, added to the
 * Activity's decor view by show(). Built once; setPicker/setNPicker may be called again at any time.
 */
public class OptionsPickerView<T> {
    private static final int DIM = 0x60000000;
    private static final String WHEELS_TAG = "optionspicker";

    private final PickerOptions opt;
    private final Activity activity;
    private final FrameLayout root;
    private final View content;
    private final WheelRow row;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private int count;

    // setPicker: level 2 and 3 lists are indexed by the selection of the levels above.
    private boolean linked;
    private List<T> linked1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    // setNPicker: three independent columns.
    private final List<?>[] plain = new List<?>[3];

    public OptionsPickerView(PickerOptions options) {
        opt = options;
        activity = findActivity(options.context);
        root = new FrameLayout(activity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismiss();
                    }
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        root.setBackgroundColor(DIM);
        root.setClickable(true);
        root.setFocusableInTouchMode(true);
        root.setOnClickListener(v -> {
            if (opt.outSideCancelable) {
                dismiss();
            }
        });

        content = opt.layoutRes != 0
                ? LayoutInflater.from(activity).inflate(opt.layoutRes, root, false) : defaultContent();
        FrameLayout.LayoutParams lp = content.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) content.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        content.setClickable(true); // taps on the sheet must not reach the dim overlay
        root.addView(content, lp);

        row = new WheelRow(activity);
        View holder = content.findViewWithTag(WHEELS_TAG);
        ViewGroup target = holder instanceof ViewGroup ? (ViewGroup) holder
                : content instanceof ViewGroup ? (ViewGroup) content : null;
        if (target != null) {
            int height = Math.round(3 * sp(opt.textSizeContent) * opt.lineSpacingMultiplier);
            target.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        if (opt.customListener != null) {
            opt.customListener.customLayout(content);
        }
    }

    /** Linked columns: options2.get(i) belongs to option i of column 1, options3.get(i).get(j) to (i, j). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        linked = true;
        linked1 = options1;
        linked2 = options2;
        linked3 = options3;
        setColumnCount(options2 == null ? 1 : options3 == null ? 2 : 3);
        refresh(0);
    }

    /** Independent columns. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        linked = false;
        plain[0] = options1;
        plain[1] = options2;
        plain[2] = options3;
        setColumnCount(options3 != null ? 3 : options2 != null ? 2 : 1);
        refresh(0);
    }

    /** Out-of-range indices are clamped; does not call the change listener. */
    public void setSelectOptions(int option1, int option2, int option3) {
        int[] values = {option1, option2, option3};
        for (int i = 0; i < count; i++) {
            if (linked && i > 0) {
                fill(i, column(i));
            }
            wheels[i].setValue(values[i]);
        }
    }

    /** Reports the current selection to the OnOptionsSelectListener (the View argument is null). */
    public void returnData() {
        if (opt.selectListener != null) {
            opt.selectListener.onOptionsSelect(value(0), value(1), value(2), null);
        }
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(root,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.requestFocus();
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    private void setColumnCount(int n) {
        if (n == count) {
            return; // keep the wheels: setNPicker is often called from inside their own change callback
        }
        row.removeAllViews();
        for (int i = 0; i < 3; i++) {
            wheels[i] = null;
        }
        for (int i = 0; i < n; i++) {
            final int column = i;
            NumberPicker p = new NumberPicker(activity);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Below Android 10 the wheels keep NumberPicker's own text size, text color and
            // divider, so textSizeContent and textColorCenter have no effect there (the row still
            // draws its two lines), while the library's own wheels apply these settings on every
            // version; on Android 10 and up textColorCenter colors every visible row, not only the
            // middle one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                p.setTextSize(sp(opt.textSizeContent));
                p.setTextColor(opt.textColorCenter);
                p.setSelectionDividerHeight(0); // the row draws the dividers in opt.dividerColor
            }
            p.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(column));
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            wheels[i] = p;
            String label = opt.labels[i];
            if (label != null && !label.isEmpty()) {
                TextView t = new TextView(activity);
                t.setText(label);
                t.setTextColor(opt.textColorCenter);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, opt.textSizeContent);
                t.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(t, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        count = n;
    }

    private void onWheelChanged(int column) {
        if (linked) {
            refresh(column + 1);
        }
        if (opt.changeListener != null) {
            opt.changeListener.onOptionsSelectChanged(value(0), value(1), value(2));
        }
    }

    private void refresh(int from) {
        for (int i = from; i < count; i++) {
            fill(i, column(i));
        }
    }

    private List<?> column(int i) {
        if (!linked) {
            return plain[i];
        }
        if (i == 0) {
            return linked1;
        }
        return i == 1 ? item(linked2, value(0)) : item(item(linked3, value(0)), value(1));
    }

    /** Replaces a wheel's items, keeping its index when still in range. */
    private void fill(int i, List<?> data) {
        int n = data == null ? 0 : data.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = ""; // an empty column shows one blank row
        for (int k = 0; k < n; k++) {
            Object o = data.get(k);
            texts[k] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        NumberPicker p = wheels[i];
        int keep = Math.min(p.getValue(), texts.length - 1);
        p.setDisplayedValues(null); // must be cleared before the range shrinks
        p.setMinValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        p.setValue(keep);
        p.setWrapSelectorWheel(false);
    }

    private int value(int i) {
        return wheels[i] == null ? 0 : wheels[i].getValue();
    }

    private static <E> E item(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private View defaultContent() {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText("取消", opt.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(opt.title, 0xFF000000);
        TextView submit = barText("确定", opt.submitColor);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        box.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(sp(44))));
        return box;
    }

    private TextView barText(String text, int color) {
        TextView t = new TextView(activity);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setGravity(Gravity.CENTER);
        int pad = Math.round(sp(16));
        t.setPadding(pad, 0, pad, 0);
        return t;
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, activity.getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("OptionsPickerView needs an Activity context");
    }

    /** The wheel row; draws the two lines around the middle (selected) row of the three visible. */
    private final class WheelRow extends LinearLayout {
        private final Paint paint = new Paint();

        WheelRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            paint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            paint.setColor(opt.dividerColor);
            float h = getHeight();
            canvas.drawLine(0, h / 3, getWidth(), h / 3, paint);
            canvas.drawLine(0, h * 2 / 3, getWidth(), h * 2 / 3, paint);
        }
    }
}
