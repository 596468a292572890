package com.renvolia.framework.base.download

/**
 * Base of a download provider, the part that fetches files for a download manager.
 */
abstract class AIMDownloadProvider<DPConfig : AIMDownloadProviderConfig> : AIMDownloadProviderType {
    abstract var config: DPConfig
}
