package platform.android;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import platform.api.Cancelable;
import platform.api.Scheduler;

/**
 * Runs tasks on one background thread after a delay in milliseconds; each task's future is handed
 * back as a ScheduledCancelable.
 */
public class AndroidScheduler implements Scheduler {
    /**
     * A single thread, so tasks never overlap and run in order of their due time.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public Cancelable schedule(Runnable runnable, int delay, String taskName) {
        // The delay counts from this call; cancelling goes through the returned future.
        return new ScheduledCancelable(executor.schedule(runnable, delay, TimeUnit.MILLISECONDS));
    }

    @Override
    public void release() {
        // Interrupts a running task and drops pending ones; schedule() afterwards is rejected by
        // the executor.
        executor.shutdownNow();
    }
}
