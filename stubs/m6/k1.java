// Stand-in for the consent client (m6.k1) of the UMP consent SDK, not the library: runs its requests on
// the calling thread.
package m6;

import java.util.concurrent.Executor;

public final class k1 {
    public final Executor c = Runnable::run;
}
