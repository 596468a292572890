/*
 * Content provider that starts `Debug` when the app process creates providers and serves files
 * from the app's data directory. `onCreate` hands `Debug.init` the application context. `openFile`
 * resolves the URI path against the canonical data directory. Paths landing outside that directory
 * are refused, and accepted files open read-only.
 */
package com.renvolia.framework.debug

import android.content.pm.PackageManager
import android.net.Uri
import android.os.ParcelFileDescriptor

import com.renvolia.framework.base.contentprovider.SimpleInitProvider
import com.renvolia.framework.debug.log.Log

import java.io.File
import java.io.FileNotFoundException

/**
 * Init provider used to initialise the Debug method.
 */
class InitProvider : SimpleInitProvider() {

    override fun onCreate(): Boolean {
        // initialise Debug with the application context
        context?.applicationContext?.let {
            // The application context is what lets `Debug.init` cast it to `Application` for
            // lifecycle callbacks.
            Debug.init(it)
        }
        // Reports success even when there is no context and `Debug` stays uninitialised.
        return true
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        var privateFile: File? = null
        context?.let { ctx ->
            try {
                val packageInfo = ctx.packageManager?.getPackageInfo(ctx.packageName, 0)
                val applicationInfo = packageInfo?.applicationInfo
                uri.path?.let { path ->
                    val baseDir = applicationInfo?.dataDir?.let { File(it).canonicalFile }
                    val file = File(baseDir, path).canonicalFile
                    // Example with data dir /data/user/0/pkg: "/files/log.txt" resolves inside and
                    // is accepted, while "/../other" resolves to /data/user/0/other and throws.
                    // The appended separator also stops a sibling like pkg2 from matching and
                    // rejects the data dir itself.
                    if (baseDir == null ||
                        !file.path.startsWith(baseDir.path.trimEnd(File.separatorChar) + File.separator)
                    ) {
                        throw FileNotFoundException(path)
                    }
                    privateFile = file
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package is only logged, leaving `privateFile` null.
                Log.w("Error Package name not found ", e)
            }
        }
        return ParcelFileDescriptor.open(
            privateFile,
            ParcelFileDescriptor.MODE_READ_ONLY
        )
    }
}
