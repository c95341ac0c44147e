/* Stand-in for AnyLayer 3.x (not served here): a small replacement with the members this app calls. */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/** Slide animators on translationY, by the target's own height (it is laid out when they are made). */
public final class AnimatorHelper {
    private static final long DURATION = 250;

    private AnimatorHelper() {
    }

    public static Animator createBottomInAnim(View target) {
        return slide(target, target.getHeight(), 0, true);
    }

    public static Animator createBottomOutAnim(View target) {
        return slide(target, 0, target.getHeight(), false);
    }

    public static Animator createTopInAnim(View target) {
        return slide(target, -target.getHeight(), 0, true);
    }

    public static Animator createTopOutAnim(View target) {
        return slide(target, 0, -target.getHeight(), false);
    }

    private static Animator slide(View target, float from, float to, boolean in) {
        ObjectAnimator a = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, from, to);
        a.setDuration(DURATION);
        a.setInterpolator(in ? new DecelerateInterpolator() : new AccelerateInterpolator());
        return a;
    }
}
