/*
 * An Otto event bus singleton that delivers every event on the main thread: posts made on the main
 * looper go straight to Otto, others are queued to a Handler on the main looper.
 */
package uk.co.ixnelio.android.fcm;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public final class PushBus extends Bus {

    private static PushBus bus;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized Bus get() {
        if (bus == null)
            bus = new PushBus();
        return bus;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // Deliver on the main thread
            handler.post(() -> PushBus.super.post(event));
        }
    }
}
