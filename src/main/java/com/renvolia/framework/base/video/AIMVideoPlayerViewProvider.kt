package com.renvolia.framework.base.video

/**
 * Base of a video player view provider, with its own config type.
 */
abstract class AIMVideoPlayerViewProvider<VPConfig : AIMVideoPlayerViewProviderConfig>
