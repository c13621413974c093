/*
 * Checks that a FrameRunnable posted to the Choreographer runs its action once the main looper
 * advances past a frame.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Choreographer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameRunnableTest {

    @Test
    public void runsItsActionOnceWhenTheNextFrameIsDrawn() {
        AtomicInteger runs = new AtomicInteger();
        Choreographer.getInstance().postFrameCallback(new FrameRunnable(runs::incrementAndGet));
        assertEquals(0, runs.get());

        // 100 ms covers several frames at 60 per second; a count still at 1 shows the action does
        // not run again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        assertEquals(1, runs.get());
    }
}
