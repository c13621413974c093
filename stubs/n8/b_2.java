// Stand-in for ConsentForm (n8.b_2) of the UMP consent SDK, not the library: this host has no form to show;
// a is its dismissed listener.
package n8;

import android.app.Activity;

public abstract class b_2 {
    public abstract void a(Activity activity, a dismissedListener);

    public interface a {
        void a(f_2 formError);
    }
}
