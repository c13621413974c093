// Stand-in for the native-ad loader builder (f5.g0) of Play services ads, not the library: a load
// delivers one plain ad to the loaded listener.
package f5;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ox;
import com.google.android.gms.internal.ads.qx;

public final class g0 extends c3_2 {
    private qx loaded;

    public void r1(qx listener) throws RemoteException {
        loaded = listener;
    }

    public void q2(s3_2 adListener) throws RemoteException {
    }

    public b3_2 b() throws RemoteException {
        return new b3_2(this);
    }

    @Override
    public void load(y4.e_2 request) {
        if (loaded != null) loaded.listener.a(new ox());
    }
}
