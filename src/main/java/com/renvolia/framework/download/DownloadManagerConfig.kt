/*
 * Holds the settings for the download manager: storage type, execution method, lifecycle manager,
 * download provider, image request factory, foreground notification flag and URL transformer,
 * built on the base config type. The companion object keeps one shared, reassignable default
 * instance.
 */
package com.renvolia.framework.download

import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadManagerDownloadURLTransformer
import com.renvolia.framework.base.download.AIMDownloadProviderType
import com.renvolia.framework.base.image.AIMImageRequestFactory

/**
 * storageType and execution are fixed once constructed, while the remaining fields are vars that
 * can be changed on an existing config.
 */
class DownloadManagerConfig(
    val storageType: AIMDownloadManagerConfig.StorageType = AIMDownloadManagerConfig.StorageType.PRIVATE,
    val execution: AIMDownloadManagerConfig.ExecutionMethodType = AIMDownloadManagerConfig.ExecutionMethodType.PARALLEL,
    var lifecycleManager: AIMAppLifecycleManager?,
    var downloadProvider: AIMDownloadProviderType?,
    var imageRequestFactory: AIMImageRequestFactory?,
    var showNotificationInForeground: Boolean = false,
    var downloadURLTransformer: AIMDownloadManagerDownloadURLTransformer? = null
) : AIMDownloadManagerConfig() {
    companion object {
        /**
         * Shared default with private storage and parallel execution, leaving the lifecycle
         * manager, provider and image request factory null.
         */
        var defaultConfig: DownloadManagerConfig =
            DownloadManagerConfig(
                AIMDownloadManagerConfig.StorageType.PRIVATE,
                AIMDownloadManagerConfig.ExecutionMethodType.PARALLEL,
                null,
                null,
                null
            )
    }
}
