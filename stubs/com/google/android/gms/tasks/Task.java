// Stand-in for Google Play services' Task: an already-completed task holding either a result or an exception.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.util.Log;

/**
 * Always already complete: addOnCompleteListener calls the listener at once on the calling thread
 * and ignores the Activity.
 */
public class Task<T> {
    private static final String TAG = "Task";

    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            throw new RuntimeException(exception);
        }
        return result;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        Log.i(TAG, "addOnCompleteListener: completing at once, exception=" + exception);
        listener.onComplete(this);
        return this;
    }
}
