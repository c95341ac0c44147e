/* Stand-in for AnyLayer 3.x (not served here): a small replacement with the members this app calls. */
package per.goweii.anylayer;

/** Where a {@link PopupLayer} goes relative to its anchor. */
public final class Align {
    private Align() {
    }

    /** Kept for the call signature; placement follows Horizontal and Vertical alone. */
    public enum Direction { VERTICAL, HORIZONTAL }

    public enum Horizontal { CENTER, TO_LEFT, TO_RIGHT, ALIGN_LEFT, ALIGN_RIGHT }

    public enum Vertical { CENTER, ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM }
}
