package platform.android;

import java.util.concurrent.ScheduledFuture;

import platform.api.Cancelable;

/**
 * Adapts a ScheduledFuture to Cancelable.
 */
public class ScheduledCancelable implements Cancelable {
    public ScheduledFuture<?> future = null;

    public ScheduledCancelable(ScheduledFuture<?> future) {
        this.future = future;
    }

    @Override
    public boolean cancel() {
        // Interrupts a running task; false when the task has already finished.
        return future.cancel(true);
    }
}
