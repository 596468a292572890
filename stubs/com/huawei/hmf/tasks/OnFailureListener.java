// Stand-in for the Huawei Mobile Services task API (hmf tasks), which no registry serves:
// the listener told of the exception of a task that failed.
package com.huawei.hmf.tasks;

/**
 * Called with the exception of a task that failed.
 */
public interface OnFailureListener {

    void onFailure(Exception e);
}
