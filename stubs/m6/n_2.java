// Stand-in for the consent form manager (m6.n_2) of the UMP consent SDK, not the library: it never holds a
// form.
package m6;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class n_2 {
    public final AtomicReference<Object> d = new AtomicReference<>();
    public final Executor b = Runnable::run;
}
