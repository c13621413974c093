package app.tasks;

import android.view.Choreographer;

// Runs the wrapped action when the next frame is drawn.
public final class FrameRunnable implements Choreographer.FrameCallback {
	/**
	 * Runs exactly once per frame callback; reposting is up to the caller.
	 */
	public final Runnable action;

	public FrameRunnable(Runnable action){
		this.action = action;
	}

    @Override
    public final void doFrame(long j) {
        action.run();
    }
}
