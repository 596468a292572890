package com.renvolia.framework.base.player

/**
 * cancel needs a non-null Int, while AIMPlayerNotificationDetail.id is nullable.
 */
interface AIMPlayerNotificationType {

    /**
     * When using a foreground service, push the notification the foreground
     */
    fun pushToForeground(detail: AIMPlayerNotificationDetail)

    /**
     * Post the notification
     */
    fun postNotification(detail: AIMPlayerNotificationDetail)

    /**
     * Cancel the notification
     */
    fun cancel(id: Int)

    /**
     * Clean up any resources held
     */
    fun cleanUp()

}
