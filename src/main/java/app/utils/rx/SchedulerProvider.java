package app.utils.rx;

import io.reactivex.Scheduler;

/**
 * Where presenters and view models subscribe (io) and observe (ui); tests hand in their own.
 */
public interface SchedulerProvider {
    Scheduler io();

    Scheduler ui();
}
