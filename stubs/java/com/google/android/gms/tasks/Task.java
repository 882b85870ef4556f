package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Task (served only outside the reachable registries): the
 * members that the CleverTap SDK's classes call.
 */
public abstract class Task<T> {
    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract T getResult();
}
