/*
 * Runs one of two jobs chosen by kind, using a target and an argument whose types depend on that
 * kind. With kind 0, it schedules a delayed post on the main looper with a random delay of 5000 to
 * 5999 ms. With any other kind, it cancels the future passed in if the runner's own future has
 * ended in the cancelled state.
 */
package app.tasks;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.r1_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import app.futures.CancellableFuture;
import app.futures.ResultFuture;
import app.worker.WorkerRunner;

import java.util.Random;
import java.util.concurrent.Future;

public final class ConditionalTask implements Runnable {

	public final Object argument;
	public final Object target;
	public final int kind;

	public ConditionalTask(Object target, int kind, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {

		switch (kind) {
			case 0: {
				final ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
				final Context appContext = (Context) argument;
				initializer.getClass();
				// On API 28 and above, the handler comes from a static helper. Below that, a plain
				// Handler bound to the main looper is created.
				final Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
							: new Handler(Looper.getMainLooper());
					final Random random = new Random();
					// Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay is 5000
					// to 5999 ms. Example: a draw of 250 gives 5250 ms.
					final long delay = random.nextInt(Math.max(1000, 1)) + 5000;
					handler.postDelayed(new r1_2(1, appContext), delay);
				break;
			}
			default: {
				final WorkerRunner runner = (WorkerRunner) target;
				final Future task = (CancellableFuture) argument;

				// Cancel the pending task once the runner's future has been cancelled.
				if(runner.future.value instanceof ResultFuture.Cancelled){
					// Passing true allows a running task to be interrupted. If the runner's future
					// holds any other value, nothing is cancelled.
					task.cancel(true);
				}

			}
		}


	}

}
