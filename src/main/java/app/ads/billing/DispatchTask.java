/*
 * Runs one of several unrelated actions on a single stored target, chosen by the kind code given
 * at construction. Kinds 0 to 9 each have their own case and every other value falls to the
 * default case. Each case casts the target to the type it expects, so a kind paired with the wrong
 * target makes run throw ClassCastException. The default case scans files for directories that
 * hold an assets folder. It passes the resulting map to a task and attaches success and failure
 * listeners on an executor.
 */
package app.ads.billing;

import android.os.Handler;
import android.os.RemoteException;

import c8.e2_2;
import c8.l2_2;
import c8.v0_2;

import com.google.android.gms.internal.ads.a50;
import com.google.android.gms.internal.ads.b50;
import com.google.android.gms.internal.ads.f50;
import com.google.android.gms.internal.ads.fj2;
import com.google.android.gms.internal.ads.oh1;
import com.google.android.gms.internal.ads.p71;
import com.google.android.gms.internal.ads.pd0;
import com.google.android.gms.internal.ads.px0;
import com.google.android.gms.internal.ads.q61;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.ry;
import com.google.android.gms.internal.ads.ud0;
import com.google.android.gms.internal.ads.z30;

import f5.k0_2;
import f5.o2_2;

import h5.j1;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

import api.connection.k1;
import api.connection.l1_2;
import api.connection.z0_2;

import z5.d1_2;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 reports the shared SERVICE_TIMEOUT result to a billing listener.
            case 0: {
                u4.t_2 listener = (u4.t_2)target;

                listener.b(BillingResults.SERVICE_TIMEOUT);
                return;
            }
            case 1: {
                j1 controller = (j1)target;
                controller.C();
                return;
            }
            // getClass() on the holder throws NullPointerException if the field is null; that is
            // not caught, since only IllegalStateException is handled below.
            case 2: {
                y4.i_2 adView = (y4.i_2)target;

                try {
                    o2_2 providerStub = adView.g;
                    providerStub.getClass();

                    try {
                        k0_2 videoController = providerStub.i;
                        if (videoController != null) {
                            videoController.J();
                        }
                    }
                    catch (RemoteException ex) {
                        // A RemoteException is only logged, and the outer handler is not reached.
                        z30.i("#007 Could not call remote method.", ex);
                    }
                } catch (IllegalStateException ex) {
                    ry.a(adView.getContext()).e("BaseAdView.resume", ex);
                }

                return;
            }
            // The callback field must hold a z0_2 or the cast fails; it receives a new v5.b_2
            // built with 4.
            case 3: {
                l1_2 connection = (l1_2)target;

                k1 closeCallback = connection.m;
                v5.b_2 errObj = new v5.b_2(4);

                z0_2 closeCb = (z0_2)closeCallback;
                closeCb.b(errObj);

                return;
            }
            case 4: {
                rd view = (rd)target;

                Handler handler = rd.s;

                view.d();

                return;
            }
            // When the callbacks field is null the case does nothing.
            case 5: {
                a50 videoView = (a50)target;
                b50 videoLifecycleCallbacks = videoView.v;
                if (videoLifecycleCallbacks != null) {
                    ((f50) videoLifecycleCallbacks).d();
                }
                return;
            }
            case 6: {
                pd0 videoPlayer = (pd0)target;
                ud0 videoState = videoPlayer.g.d;

                // Both the call and the flag update run while holding the state object's monitor,
                // so code that synchronizes on it sees them together.
                synchronized (videoState) {
                    videoState.b();
                    videoState.o = true;
                }

                return;
            }
            case 7: {
                px0 task = (px0)target;
                task.b();
                return;
            }
            // The error passed on is built from code 6 with both other arguments null.
            case 8: {
                p71 adLoader = (p71)target;

                int errorCode = 6;

                adLoader.d.c.B(oh1.d(errorCode, null, null));

                return;
            }
            case 9: {
                q61 collector = (q61)target;

                // i5 runs under the collector's own lock with the timeout message and code 3.
                synchronized (collector) {
                    String msg = "Signal collection timeout.";
                    int errorCode = 3;
                    collector.i5(msg, errorCode);
                }

                return;
            }
            // The target must be an e2_2; every kind not matched above lands here.
            default: {
                e2_2 loader = (e2_2)target;

                l2_2 splitCompat = (l2_2)loader.b.a_7();

                c8.x_2 splitInstallManager = loader.a;
                splitInstallManager.getClass();

                HashMap packageMap = new HashMap();

                w2.b_2 logger = c8.x_2.c;
                HashMap packageStates = new HashMap();

                try {
                    // A file is kept only when m() returns a non-null path for its name and that
                    // path has an assets subdirectory. A missing assets directory is logged and
                    // the file skipped.
                    for (File file : (ArrayList<File>) splitInstallManager.e()) {
                        String path = file.getName();

                        c8.a0_2 packageState;
                        String compressedModule = path;
                        String packageName = splitInstallManager.m(compressedModule);

                        if (packageName != null) {
                            File assetsDir = new File(packageName, "assets");
                            boolean exists = assetsDir.isDirectory();

                            if (exists) {
                                String module = assetsDir.getCanonicalPath();

                                packageState = new c8.a0_2(0, packageName, module);
                            }
                            else {
                                logger.h("Failed to find assets directory: %s", assetsDir);

                                packageState = null;
                            }
                        }
                        else {
                            packageState = null;
                        }

                        if (packageState != null) {
                            // Entries are keyed by file name, so a repeated name replaces the
                            // earlier entry.
                            compressedModule = file.getName();
                            packageStates.put(compressedModule, packageState);
                        }
                    }
                }
                catch (IOException ex) {
                    // An IOException, for example from getCanonicalPath, ends the scan early. The
                    // entries gathered before it are still used below.
                    logger.h("Could not process directory while scanning installed packs: %s", ex);
                }

                // Only the names survive the scan; each is mapped to whatever i() returns for it.
                for (Object o : packageStates.keySet()) {
                    String moduleName = (String) o;

                    packageMap.put(moduleName, splitInstallManager.i(moduleName));
                }

                fj2 task = splitCompat.B(packageMap);

                h8.s_2 compatExecutor = loader.d;
                Executor successExecutor = (Executor) compatExecutor.a_7();

                m.t_2 onSuccessListener = new m.t_2(splitInstallManager);
                d1_2 successTask = (d1_2) task.i;
                m8.g_2 successAdapter = new m8.g_2(successExecutor, onSuccessListener);
                // The success and failure listeners are each attached on an executor taken from
                // compatExecutor, and task.d() follows each attachment.
                successTask.a(successAdapter);
                task.d();

                Executor mainExecutor = (Executor) compatExecutor.a_7();
                v0_2 failureListener = v0_2.h;

                d1_2 failureTask = (d1_2) task.i;
                m8.f_2 failureAdapter = new m8.f_2(mainExecutor, failureListener);
                failureTask.a(failureAdapter);
                task.d();

                return;
            }
        }
    }

}
