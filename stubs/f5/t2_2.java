// Stand-in for the Mobile Ads settings manager (f5.t2_2) of Play services ads, not the library:
// initialisation completes at once and tells every waiting listener.
package f5;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.uu;

import java.util.ArrayList;

public final class t2_2 {
    private static final t2_2 instance = new t2_2();
    public final Object a_4 = new Object();
    public final Object e = new Object();
    public final ArrayList<d5.c_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Remote f = new Remote();
    public final Object g = new Object();

    public static t2_2 c() {
        return instance;
    }

    public Object b() {
        return null;
    }

    public void a(Context context) throws RemoteException {
    }

    /** Finishes initialisation and tells the listeners that waited for it. */
    public void e(Context context) {
        ArrayList<d5.c_2> waiting;
        synchronized (a_4) {
            d = true;
            c = false;
            waiting = new ArrayList<>(b);
            b.clear();
        }
        for (d5.c_2 listener : waiting) listener.a();
    }

    public static final class Remote {
        public void U1(s2_2 listener) throws RemoteException {
        }

        public void s0(uu adapterCreator) throws RemoteException {
        }
    }
}
