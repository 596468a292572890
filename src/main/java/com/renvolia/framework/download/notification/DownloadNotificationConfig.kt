package com.renvolia.framework.download.notification

import android.app.Service

/**
 * Config of a [DownloadNotification]: the service whose notifications it posts.
 */
class DownloadNotificationConfig(val context: Service)
