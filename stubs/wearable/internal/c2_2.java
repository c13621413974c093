// Stand-in for the NodeClient implementation (wearable.internal.c2_2) of Play services wearable, not the
// library: d runs a call; asked for a node's companion package, it answers none (null), since
// this host registers no companion app.
package wearable.internal;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c2_2 {
    public c2_2(Context context, w5.d_2.a settings) {
    }

    public Task<String> d(int kind, api.connection.n_2 call) {
        return Tasks.forResult(null);
    }
}
