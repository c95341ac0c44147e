/* Stand-in for AnyLayer 3.x (not served here): a small replacement with the members this app calls. */
package per.goweii.anylayer;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/** A layer whose content is inflated from a layout and placed in the window by gravity. */
public class DialogLayer extends Layer {
    private int contentLayout;
    private int gravity = Gravity.CENTER;

    DialogLayer(Context context) {
        super(context);
    }

    @Override
    View createContent(FrameLayout parent) {
        View v = LayoutInflater.from(activity).inflate(contentLayout, parent, false);
        ((FrameLayout.LayoutParams) v.getLayoutParams()).gravity = gravity;
        return v;
    }

    public DialogLayer contentView(int layoutRes) {
        contentLayout = layoutRes;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        backgroundColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        backgroundColor = DEFAULT_DIM;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        animatorCreator = creator;
        return this;
    }
}
