package com.renvolia.framework.base.download

/**
 * Base of a download manager's config, with the choices every download manager offers.
 */
open class AIMDownloadManagerConfig {

    /**
     * Where downloads are kept: the app's own external files (PRIVATE) or the shared media
     * collections (PUBLIC).
     */
    enum class StorageType {
        PRIVATE,
        PUBLIC
    }

    /**
     * Whether downloads run together (PARALLEL) or one after another (SERIAL).
     */
    enum class ExecutionMethodType {
        PARALLEL,
        SERIAL
    }
}
