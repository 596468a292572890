/*
 * Base network monitor that is an Android Binder and holds a config whose type each subclass sets.
 */
package com.renvolia.framework.base.util.connectivity

import android.os.Binder

// AIM CLASS
abstract class AIMNetworkMonitor<NMConfig : AIMNetworkManagerConfig> : Binder(), AIMNetworkMonitorType {
    abstract var config: NMConfig
}
