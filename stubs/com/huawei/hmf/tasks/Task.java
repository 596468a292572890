// Stand-in for the Huawei Mobile Services task API (hmf tasks), which no registry serves:
// the result of an asynchronous HMS call.
package com.huawei.hmf.tasks;

/**
 * The result of an asynchronous call to Huawei Mobile Services. Listeners added to it are called
 * on the main thread once it completes.
 *
 * @param <TResult> type of the result
 */
public abstract class Task<TResult> {

    /** @return true when the task completed with a result */
    public abstract boolean isSuccessful();

    /** @return true when the task was cancelled */
    public abstract boolean isCanceled();

    /** @return the result, or null when the task did not succeed */
    public abstract TResult getResult();

    /** @return the exception the task failed with, or null */
    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
