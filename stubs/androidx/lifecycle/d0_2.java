// Stand-in for ViewBindings.findChildViewById (androidx.lifecycle.d0_2.o) of androidx view binding, not
// the library: the view with that id in the tree under root, or null.
package androidx.lifecycle;

import android.view.View;

public final class d0_2 {
    public static View o(View root, int id) {
        // This can match root itself, while the library searches only root's children.
        return root.findViewById(id);
    }
}
