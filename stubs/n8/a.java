// Stand-in for ConsentDebugSettings (n8.a) and its builder of the UMP consent SDK, not the library.
package n8;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class a {
    public final List<String> testDeviceHashedIds;

    a(List<String> ids) {
        this.testDeviceHashedIds = ids;
    }

    public static final class a_2 {
        public final List<String> a = new ArrayList<>();

        public a_2(Context context) {
        }

        public n8.a a() {
            return new n8.a(a);
        }
    }
}
