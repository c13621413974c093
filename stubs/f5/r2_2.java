// Stand-in for f5.r2_2 of Play services ads, not the library: like q2_2, initialises on the
// executor it runs on.
package f5;

import android.content.Context;

public final class r2_2 extends q2_2 {
    public r2_2(t2_2 manager, Context context) {
        super(manager, context);
    }
}
