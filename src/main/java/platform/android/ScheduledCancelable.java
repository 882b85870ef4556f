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
        // Interrupts a running task. Always reports true, whatever the future's cancel result,
        // even when the task has already finished.
        future.cancel(true);
        return true;
    }
}
