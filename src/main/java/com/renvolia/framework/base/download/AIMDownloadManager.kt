/*
 * Abstract base for a download manager that is also an Android Binder and receives lifecycle
 * callbacks, typed by the config it stores and returns.
 */
package com.renvolia.framework.base.download

import android.os.Binder
import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks

abstract class AIMDownloadManager<DMConfig : AIMDownloadManagerConfig> :
    Binder(),
    AIMDownloadManagerType,
    AIMLifecycleCallbacks {
    abstract fun setConfig(config: DMConfig)
    abstract fun getConfig(): DMConfig
}
