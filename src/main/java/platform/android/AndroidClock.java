/*
 * Reports System.currentTimeMillis as a double; release has nothing to free.
 */
package platform.android;

import platform.api.Clock;

/**
 * Wall-clock time in milliseconds.
 */
public class AndroidClock implements Clock {

    @Override
    public double now() {
        return System.currentTimeMillis();
    }

    @Override
    public void release() {}
}
