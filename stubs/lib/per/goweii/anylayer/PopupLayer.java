/* Stand-in for AnyLayer 3.x (not served here): a small replacement with the members this app calls. */
package per.goweii.anylayer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A dialog layer whose content is laid out next to an anchor view, in window coordinates. */
public class PopupLayer extends DialogLayer {
    private final View anchor;
    private Align.Horizontal horizontal = Align.Horizontal.CENTER;
    private Align.Vertical vertical = Align.Vertical.BELOW;
    private boolean inside = true;

    PopupLayer(View anchor) {
        super(anchor.getContext());
        this.anchor = anchor;
    }

    /** {@code inside}: keep the content within the window. */
    public PopupLayer align(Align.Direction direction, Align.Horizontal horizontal, Align.Vertical vertical,
                            boolean inside) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.inside = inside;
        return this;
    }

    @Override
    void placeContent(View content, FrameLayout parent) {
        int[] a = new int[2];
        int[] p = new int[2];
        anchor.getLocationInWindow(a);
        parent.getLocationInWindow(p);
        int ax = a[0] - p[0];
        int ay = a[1] - p[1];
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int pw = parent.getWidth();
        int ph = parent.getHeight();

        // Measure again against the room left on the chosen side (a match_parent popup below the
        // anchor fills the space under it, not the whole window).
        int roomW = horizontal == Align.Horizontal.TO_LEFT ? ax
                : horizontal == Align.Horizontal.TO_RIGHT ? pw - ax - aw : pw;
        int roomH = vertical == Align.Vertical.ABOVE ? ay
                : vertical == Align.Vertical.BELOW ? ph - ay - ah : ph;
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        content.measure(
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(Math.max(roomW, 0),
                        View.MeasureSpec.EXACTLY), 0, lp.width),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(Math.max(roomH, 0),
                        View.MeasureSpec.EXACTLY), 0, lp.height));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();

        int x;
        switch (horizontal) {
            case TO_LEFT: x = ax - w; break;
            case TO_RIGHT: x = ax + aw; break;
            case ALIGN_LEFT: x = ax; break;
            case ALIGN_RIGHT: x = ax + aw - w; break;
            default: x = ax + (aw - w) / 2; break;
        }
        int y;
        switch (vertical) {
            case ABOVE: y = ay - h; break;
            case BELOW: y = ay + ah; break;
            case ALIGN_TOP: y = ay; break;
            case ALIGN_BOTTOM: y = ay + ah - h; break;
            default: y = ay + (ah - h) / 2; break;
        }
        if (inside) {
            x = Math.max(0, Math.min(x, pw - w));
            y = Math.max(0, Math.min(y, ph - h));
        }
        content.layout(x, y, x + w, y + h);
    }
}
