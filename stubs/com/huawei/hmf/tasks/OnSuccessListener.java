// Stand-in for the Huawei Mobile Services task API (hmf tasks), which no registry serves:
// the listener told of a task's result when it succeeds.
package com.huawei.hmf.tasks;

/**
 * Called with the result of a task that succeeded.
 *
 * @param <TResult> type of the task's result
 */
public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
