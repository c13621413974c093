package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import android.os.Handler;
import android.os.Looper;

import messaging.MessageSender;

/**
 * Receives the send result off the main thread and posts the UI follow-up to the main looper.
 */
public final class RussiaNationalFlagShortcutActivity$MessageCallback implements MessageSender.Callback {

    public final RussiaNationalFlagShortcutActivity activity;

    public RussiaNationalFlagShortcutActivity$MessageCallback(RussiaNationalFlagShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        new Handler(Looper.getMainLooper()).post(new t1.a(3, this.activity));
    }

    @Override
    public final void onFailure() {
        new Handler(Looper.getMainLooper()).post(new t1.b_2(1, this.activity));
    }
}
