// Stand-in for f5.q2_2 of Play services ads, not the library: initialises on the executor it runs on.
package f5;

import android.content.Context;

public class q2_2 implements Runnable {
    public final t2_2 manager;
    public final Context context;

    public q2_2(t2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
