/*
 * Runs one of several actions chosen by a kind code, using up to two stored objects that each case
 * casts to its own types. Kinds 0 to 7 have their own cases and every other value falls to the
 * default. The two-argument constructors fix the kind: yt with xt gives 1, and owner with source
 * gives 8, which reaches the default case. Kind 6 also changes toString to name the pending object
 * it completes.
 */
package app.ads.billing;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ao1;
import com.google.android.gms.internal.ads.bw1;
import com.google.android.gms.internal.ads.cp1;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.d40;
import com.google.android.gms.internal.ads.dw1;
import com.google.android.gms.internal.ads.fe1;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.hk2;
import com.google.android.gms.internal.ads.ih2;
import com.google.android.gms.internal.ads.jh1;
import com.google.android.gms.internal.ads.lt;
import com.google.android.gms.internal.ads.mj2;
import com.google.android.gms.internal.ads.mv0;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.pt;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.us;
import com.google.android.gms.internal.ads.wf1;
import com.google.android.gms.internal.ads.wk;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.ads.yi2;
import com.google.android.gms.internal.ads.yt;
import com.google.android.gms.internal.ads.yw1;
import com.google.android.gms.internal.ads.z30;
import com.google.android.gms.internal.ads.zg0;

import f5.n2_2;
import f5.p2_2;

import h5.f1;
import h5.q1_2;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class MultiTaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Arguments are stored swapped, so the default case finds the owner in second.
     */
    public MultiTaskRunnable(u6.q_2 owner, v6.d2_2 source) {
        this(source, 8, owner);
    }

    public MultiTaskRunnable(yt factory, xt callback) {
        this(factory, 1, callback);
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            // Kind 0 acts as a watchdog for a Future: when the future is still running it is
            // cancelled with interruption, a warning is logged and the optional timeout task runs,
            // which may be null.
            case 0: {
                Future future = (Future) first;
                Runnable onTimeoutTask = (Runnable) second;

                if (future.isDone()) {
                    return;
                }

                if (future.isCancelled()) {
                    return;
                }

                future.cancel(true);

                String tag = "BillingClient";
                String msg = "Async task is taking too long, cancel it!";
                o6.i_2.f(tag, msg);

                if (onTimeoutTask != null) {
                    onTimeoutTask.run();
                }

                return;
            }
            // Kind 1 creates a script engine, wires its handlers, starts loading content and
            // schedules a timeout task.
            case 1: {
                yt factory = (yt) first;
                xt callback = (xt) second;

                factory.getClass();

                e5.p_2.A.j.getClass();

                long startMillis = System.currentTimeMillis();

                ArrayList engineInitTasks = new ArrayList();

                lt newEngine;
                try {
                    f1.k("loadJavascriptEngine > Before createJavascriptEngine");
                    Context context = factory.b;
                    d40 versionInfo = factory.d;

                    newEngine = new lt(context, versionInfo);
                    f1.k("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable ex) {
                    // If the engine cannot be created, the error is logged and reported,
                    // callback.c() runs, and nothing is registered or scheduled.
                    z30.e("Error creating webview.", ex);
                    e5.p_2.A.g.f("SdkJavascriptFactory.loadJavascriptEngine", ex);
                    callback.c();
                    return;
                }

                f1.k("loadJavascriptEngine > Before setting new engine loaded listener");
                // The load listener and the later timeout task both get the same start time,
                // callback, factory and engineInitTasks list, so they share that list.
                ot loadJavascriptEngine = new ot(startMillis, newEngine, callback, factory, engineInitTasks);
                newEngine.g.U().n = new zg0(3, loadJavascriptEngine);

                f1.k("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                String path = "/jsLoaded";
                newEngine.e0(path, new pt(factory, startMillis, callback, newEngine));

                // The holder is built first because the handler needs it, then linked back to the
                // handler, leaving the two referring to each other.
                p2_2 reloadHolder = new p2_2(2);
                qt reloadHandler = new qt(factory, newEngine, reloadHolder);
                reloadHolder.h = reloadHandler;
                f1.k("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                newEngine.e0("/requestReload", reloadHandler);

                String javascriptPath = factory.c_4;
                f1.k("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(javascriptPath)));

                String message;
                // A path ending in .js is wrapped in a minimal page with a script tag, so app.js
                // becomes a page whose script src is app.js. A path starting with <html> is loaded
                // as is. Anything else takes the third route. A path that both starts with <html>
                // and ends with .js takes the .js route. A null path throws here, after the log
                // line, which uses String.valueOf.
                if (javascriptPath.endsWith(".js")) {
                    f1.k("loadJavascriptEngine > Before newEngine.loadJavascript");
                    String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>",
                            javascriptPath);
                    lt.b(new g5.n_2(newEngine, 2, html));
                    message = "loadJavascriptEngine > After newEngine.loadJavascript";
                } else if (javascriptPath.startsWith("<html>")) {
                    f1.k("loadJavascriptEngine > Before newEngine.loadHtml");
                    lt.b(new y4.s_2(newEngine, 1, javascriptPath));
                    message = "loadJavascriptEngine > After newEngine.loadHtml";
                } else {
                    f1.k("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    lt.b(new com.google.android.gms.internal.ads.p_2(newEngine, 1, javascriptPath));
                    message = "loadJavascriptEngine > After newEngine.loadHtmlWrapper";
                }
                f1.k(message);

                // The handlers are registered before any content is loaded, so they are in place
                // by the time the content is loading.
                f1.k("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                Handler handler = q1_2.k;
                rt timeoutTask = new rt(startMillis, newEngine, callback, factory, engineInitTasks);
                wk delayFlag = gl.c;
                // postDelayed takes milliseconds, so the flag's Integer value is the delay before
                // timeoutTask runs.
                handler.postDelayed(timeoutTask, ((Integer) f5.r_2.d.c.a(delayFlag)).intValue());
                return;
            }
            // A RemoteException from the callback is logged with an empty message.
            case 2: {
                mv0 source;
                try {
                    source = (mv0) first;
                    us callback = (us) second;
                    callback.F2(source.a());
                } catch (RemoteException e) {
                    z30.e("", e);
                }
                return;
            }
            case 3: {
                fe1 listenerOwner = (fe1) first;
                n2_2 error = (n2_2) second;
                listenerOwner.k.d.B(error);
                return;
            }
            case 4: {
                wf1 listenerOwner = (wf1) first;
                n2_2 error = (n2_2) second;
                listenerOwner.k.e.B(error);
                return;
            }
            case 5: {
                Context context = (Context) first;
                t6.j_2 task = (t6.j_2) second;
                task.b(ao1.a(context, "GLAS"));
                return;
            }
            // Kind 6 completes the pending bw1 from the future. A yw1 that already holds a
            // non-null throwable forwards it without calling J. Otherwise J gives the value passed
            // to g. An ExecutionException forwards its cause, and a RuntimeException or Error
            // forwards itself.
            case 6: {
                Future future = (Future) first;
                Throwable exception = null;
                bw1 pending;

                if (future instanceof yw1) {
                    Throwable cause = ((yw1) future).a();

                    if (cause != null) {
                        pending = (bw1) second;
                        exception = cause;
                        pending.n(exception);
                        return;
                    }
                }

                Object result;
                try {
                    result = dw1.J((Future) first);
                } catch (ExecutionException e) {
                    pending = (bw1) second;
                    exception = e.getCause();
                    pending.n(exception);
                    return;
                } catch (RuntimeException | Error e) {
                    pending = (bw1) second;
                    exception = e;
                    pending.n(exception);
                    return;
                }

                pending = (bw1) second;
                pending.g(result);

                return;
            }
            // Records an event with id 1029 and a d2_2 that carries the exception, stamped with
            // the time H() returns.
            case 7: {
                hk2 listener = (hk2) first;
                Exception error = (Exception) second;
                listener.getClass();
                int snapshot = cp1.a_4;
                mj2 analytics = ((ih2) listener.b).g.p;
                yi2 eventTime = analytics.H();
                int eventId = 1029;
                analytics.E(eventTime, eventId, new d2_2(eventTime, 3, error));
                return;
            }
            // The default case only dereferences owner.h, so a null owner or field makes run throw
            // NullPointerException.
            default: {
                u6.q_2 owner = (u6.q_2) second;
                owner.h.getClass();
                return;
            }
        }
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        switch (kind) {
            // The new entry is linked after the helper's current last entry and becomes the new
            // last, with the pending bw1 as its value.
            case 6: {
                jh1 toStringHelper = new jh1(MultiTaskRunnable.class.getSimpleName());
                bw1 task = (bw1) second;
                t1.i_2 entry = new t1.i_2(4);
                ((t1.i_2) toStringHelper.d).h = entry;
                toStringHelper.d = entry;
                entry.g = task;

                return toStringHelper.toString();
            }
            default:
                return super.toString();
        }
    }

}
