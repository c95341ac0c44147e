/* Stand-in for AnyLayer 3.x (not served here): a small replacement with the members this app calls. */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer is a full-window FrameLayout added to the Activity's decor view, holding one content view.
 * show() and dismiss() change the view tree at once; animators only decorate that.
 */
public abstract class Layer {
    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface OnVisibleChangeListener {
        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }

    public interface OnShowListener {
        void onShowing(Layer layer);

        void onShown(Layer layer);
    }

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    static final int DEFAULT_DIM = 0x99000000;

    final Activity activity;
    boolean cancelableOnTouchOutside = true;
    boolean cancelableOnClickKeyBack = true;
    int backgroundColor = DEFAULT_DIM;
    AnimatorCreator animatorCreator;

    private final List<OnVisibleChangeListener> visibleListeners = new ArrayList<>();
    private final List<OnShowListener> showListeners = new ArrayList<>();
    private final SparseArray<OnClickListener> clicks = new SparseArray<>();
    private Root root;
    private View content;
    private Animator animator;
    private boolean showing;

    Layer(Context context) {
        activity = findActivity(context);
    }

    /** Inflates the content; called once, on the first show(). */
    abstract View createContent(FrameLayout parent);

    /** Lets a subclass place the content itself after the overlay's normal layout. */
    void placeContent(View content, FrameLayout parent) {
    }

    public Layer onVisibleChangeListener(OnVisibleChangeListener listener) {
        visibleListeners.add(listener);
        return this;
    }

    public Layer onShowListener(OnShowListener listener) {
        showListeners.add(listener);
        return this;
    }

    /** The listener decides itself whether to dismiss. */
    public Layer onClick(OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            clicks.put(id, listener);
            if (content != null) {
                bindClick(id, listener);
            }
        }
        return this;
    }

    public Layer onClickToDismiss(int... viewIds) {
        return onClick((layer, v) -> layer.dismiss(), viewIds);
    }

    public void show() {
        if (showing) {
            return;
        }
        if (root == null) {
            root = new Root(activity);
            content = createContent(root);
            content.setClickable(true); // taps on the content must not reach the background
            root.addView(content);
            for (int i = 0; i < clicks.size(); i++) {
                bindClick(clicks.keyAt(i), clicks.valueAt(i));
            }
        }
        endAnimator(); // an unfinished exit animation gives the root back first
        showing = true;
        root.setBackgroundColor(backgroundColor);
        root.setVisibility(View.INVISIBLE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(root,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (OnVisibleChangeListener l : new ArrayList<>(visibleListeners)) {
            l.onShow(this);
        }
        for (OnShowListener l : new ArrayList<>(showListeners)) {
            l.onShowing(this);
        }
        root.setVisibility(View.VISIBLE);
        root.requestFocus();
        if (animatorCreator != null) {
            startInAnimatorOnFirstDraw();
        }
        for (OnShowListener l : new ArrayList<>(showListeners)) {
            l.onShown(this);
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        endAnimator();
        final ViewGroup decor = (ViewGroup) root.getParent();
        if (animatorCreator != null && root.isLaidOut()) {
            // The overlay keeps drawing the root while it animates out, though it has left the tree.
            decor.getOverlay().add(root);
            animator = animatorCreator.createOutAnimator(content);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    decor.getOverlay().remove(root);
                    content.setTranslationY(0);
                }
            });
            animator.start();
        } else {
            decor.removeView(root);
        }
        for (OnVisibleChangeListener l : new ArrayList<>(visibleListeners)) {
            l.onDismiss(this);
        }
    }

    public boolean isShow() {
        return showing;
    }

    /** A view of the content, or null before the first show(). */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    private void bindClick(int id, final OnClickListener listener) {
        View v = content.findViewById(id);
        if (v != null) {
            v.setOnClickListener(view -> listener.onClick(this, view));
        }
    }

    private void startInAnimatorOnFirstDraw() {
        // The content has its size only once laid out, and the animators slide by that size.
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                if (showing) {
                    endAnimator();
                    animator = animatorCreator.createInAnimator(content);
                    animator.start();
                }
                return true;
            }
        });
    }

    private void endAnimator() {
        if (animator != null) {
            Animator a = animator;
            animator = null;
            a.end();
        }
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("AnyLayer needs an Activity context");
    }

    private final class Root extends FrameLayout {
        Root(Context context) {
            super(context);
            setClickable(true); // blocks touches to the screen below
            setFocusableInTouchMode(true);
            setOnClickListener(v -> {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            });
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                    dismiss();
                }
                return true; // a layer that is not cancelable by back still swallows the key
            }
            return super.dispatchKeyEvent(event);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            placeContent(content, this);
        }
    }
}
