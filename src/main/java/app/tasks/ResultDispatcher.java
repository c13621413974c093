package app.tasks;

import androidx.profileinstaller.b_2;

import java.io.Serializable;

// Delivers a result code and its data to the owner's callback.
public final class ResultDispatcher implements Runnable {

	public final b_2 owner;

	public final Object data;

	public final int code;

	public ResultDispatcher(b_2 owner, int code, Serializable data) {
		this.owner = owner;
		this.code = code;
		this.data = data;
	}

	@Override
	public final void run() {
		// Passes the stored code and data unchanged to the owner's callback, on whatever thread
		// runs this task.
		owner.b.b(code, data);
	}
}
