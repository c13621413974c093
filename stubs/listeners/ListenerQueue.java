// Stand-in for the task listener queue of Play services tasks, not the library: entries wait until their
// task is complete, then run on their executor once.
package listeners;

import com.google.android.gms.internal.ads.fj2;

import java.util.ArrayList;
import java.util.List;

public final class ListenerQueue {
    private final List<Entry> entries = new ArrayList<>();

    public interface Entry {
        void run(fj2 task);
    }

    public synchronized void add(Entry entry) {
        entries.add(entry);
    }

    public void flush(fj2 task) {
        List<Entry> ready;
        synchronized (this) {
            ready = new ArrayList<>(entries);
            entries.clear();
        }
        for (Entry entry : ready) entry.run(task);
    }
}
