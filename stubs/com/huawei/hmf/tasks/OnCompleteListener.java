// Stand-in for the Huawei Mobile Services task API (hmf tasks), which no registry serves:
// the listener told when a task completes, whether it succeeded or not.
package com.huawei.hmf.tasks;

/**
 * Called with the task once it has completed.
 *
 * @param <TResult> type of the task's result
 */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
