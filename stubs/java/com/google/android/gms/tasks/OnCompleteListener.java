package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' tasks library (served only outside the reachable registries):
 * the listener type that the CleverTap SDK's classes name, so they load. No task ever completes here.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
