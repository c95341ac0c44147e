/* Stand-in for AnyLayer 3.x (not served here): a small replacement with the members this app calls. */
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

public final class AnyLayer {
    private AnyLayer() {
    }

    /** A dialog over the whole window of the Activity behind {@code context}. */
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }

    /** A popup placed next to {@code anchor}, in the anchor's Activity window. */
    public static PopupLayer popup(View anchor) {
        return new PopupLayer(anchor);
    }
}
