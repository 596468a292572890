package com.renvolia.framework.base.contentprovider

import androidx.core.content.FileProvider

/**
 * A content provider that a library uses to initialise itself when the app process starts, before
 * Application.onCreate. It is a [FileProvider], so files can also be shared through its authority.
 */
abstract class SimpleInitProvider : FileProvider()
