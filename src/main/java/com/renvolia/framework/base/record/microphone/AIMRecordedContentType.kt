/*
 * A service content type that also holds a nullable URI for its recorded file.
 */
package com.renvolia.framework.base.record.microphone

import android.net.Uri

import com.renvolia.framework.base.player.AIMServiceType

// AIM INTERFACE
interface AIMRecordedContentType : AIMServiceType {
    var recordedFileUri: Uri?
}
