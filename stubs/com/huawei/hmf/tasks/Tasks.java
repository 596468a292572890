// Stand-in for the Huawei Mobile Services task API (hmf tasks), which no registry serves:
// makes completed tasks. Without HMS on the device every HMS call answers with a failed one.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes tasks that have already completed.
 */
public final class Tasks {

    private Tasks() {
    }

    /**
     * @param e the exception the task failed with
     * @return a task that has failed with e
     */
    public static <TResult> Task<TResult> fromException(Exception e) {
        return new FailedTask<>(e);
    }

    /**
     * A task that failed: success listeners are never called, failure and complete listeners are
     * called on the main thread.
     */
    private static final class FailedTask<TResult> extends Task<TResult> {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final Exception exception;

        FailedTask(Exception exception) {
            this.exception = exception;
        }

        @Override
        public boolean isSuccessful() {
            return false;
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public TResult getResult() {
            return null;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            mainHandler.post(() -> listener.onFailure(exception));
            return this;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            mainHandler.post(() -> listener.onComplete(this));
            return this;
        }
    }
}
