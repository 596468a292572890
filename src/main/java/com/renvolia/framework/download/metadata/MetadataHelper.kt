/*
 * Keeps a map of download metadata, keyed by the MD5 of each content's download file URL, in a
 * LiveData, and saves the whole map with Java serialization to one file named after the app
 * package. For PRIVATE storage that file lives in the app-specific external Podcasts directory.
 * Otherwise it is a MediaStore entry in the audio collection, or in the files collection before
 * Android Q. init must run first: it stores the event listener and loads any existing file. Add
 * and delete requests pass through updateMetadata onto a channel drained by one coroutine, which
 * writes an optional PNG thumbnail, rewrites the file and then posts a META_DATA_UPDATED event to
 * the listener on the main thread.
 */
package com.renvolia.framework.download.metadata

import android.app.RecoverableSecurityException
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.StorageType
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.download.DownloadManagerConfig
import com.renvolia.framework.utils.extensions.ioTaskAsync
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.framework.utils.extensions.postRemove
import com.renvolia.framework.utils.extensions.postSet
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.io.OutputStream
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// TODO : All ContentProvider operations should be done in a coroutine

class MetadataHelper {

    // Storage
    private val metadataMap = MutableLiveData<Map<String, DownloadMetadata>?>()

    // Listener
    private var listener: AIMDownloadEventListener? = null


    /*============================================================================================*\
    ** Initialisation
    \*============================================================================================*/

    fun init(context: Context, config: DownloadManagerConfig, listener: AIMDownloadEventListener) {
        i("init", "StorageType", config.storageType.toString())

        // fireDownloadEvent reads this listener on the main thread when each event runs, so events
        // fired before init find it null and are dropped.
        this.listener = listener

        val baseUri = getBaseUri(context, config)
        val metadataFileName = getMetadataFileName(context)
        // For PRIVATE storage this gives a URI only if the file already exists. For other types it
        // gives the newest MediaStore entry whose display name starts with the file name. It is
        // null when the base URI is null.
        val metadataUri = getMetadataUri(context, baseUri, config, metadataFileName)

        metadataUri?.let {
            i("Attempting to retrieve existing download metadata")

            // Any open, read or class-filter failure is logged inside readMetadataWithUri and
            // gives null, so the map stays unset.
            val metadata = readMetadataWithUri(context, it)

            metadata?.let {
                i("Existing metadata loaded ->\n$it")
                // The loaded HashMap is wrapped in a synchronized map. postValue applies it later
                // on the main thread, so getMetadata called right after init may still see null.
                metadataMap.postValue(Collections.synchronizedMap(metadata))
            }
        } ?: run { i("Existing metadata not found") }
    }


    /*============================================================================================*\
    ** Metadata
    \*============================================================================================*/

    fun getMetadata() = metadataMap.value

    /**
     * Uses observeForever, so the observer stays active without a lifecycle until
     * stopObservingMetadata removes it.
     */
    fun observeMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>?>) =
        metadataMap.observeForever(observer)

    fun stopObservingMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>?>) =
        metadataMap.removeObserver(observer)

    /**
     * Returns null both when no map has been loaded and when the content's key has no entry.
     */
    fun getMetadataFor(content: AIMDownloadableContentType) =
        metadataMap.value?.get(generateMetadataId(content))

    /**
     * Gives false while the map is still null, so content counts as absent until a map is loaded.
     */
    fun contentExists(content: AIMDownloadableContentType) =
        metadataMap.value?.containsKey(generateMetadataId(content)) ?: false


    /*============================================================================================*\
    ** Metadata Updates
    \*============================================================================================*/

    /**
     * Queue of metadata update requests, processed one at a time in FIFO order.
     */
    private var metadataUpdateRequestChannel: Channel<MetadataRequest>? = null

    /**
     * Single consumer of the request channel, started once by updateMetadata. The loop suspends on
     * each receive and awaits each task before taking the next one.
     */
    private fun startMetadataUpdater() {
        CoroutineScope(Dispatchers.Default).launch {
            // updateMetadata assigns this field before calling this method, so the channel is
            // present when the coroutine starts.
            this@MetadataHelper.metadataUpdateRequestChannel?.let { channel ->
                for (request in channel) {
                    val workTask = ioTaskAsync {
                        when (request) {
                            is MetadataAddRequest -> {
                                // A thumbnail is attempted only when both the drawable and the
                                // image URL are present. Otherwise the stored thumbnail URI is
                                // null.
                                val downloadImageUri =
                                    if (shouldWriteThumbnail(
                                            request.drawableForContent,
                                            request.downloadRequest.content.downloadImageUrl
                                        )
                                    ) {
                                        writeThumbnailTo(
                                            request,
                                            getBaseUri(request.context, request.downloadManagerConfig)
                                        )
                                    } else {
                                        null
                                    }

                                // The thumbnail URI, which may be null, is stored in the metadata
                                // entry. The content and the listener are updated only if the
                                // metadata write reports success.
                                if (addMetadataTo(
                                        request, getBaseUri(request.context, request.downloadManagerConfig),
                                        downloadImageUri
                                    )
                                ) {
                                    // This is set only after success, so a failed write leaves the
                                    // content's previous image URI untouched.
                                    request.downloadRequest.content.downloadImageUri = downloadImageUri
                                    fireMetadataUpdated(request, getMetadataFor(request.downloadRequest.content))
                                }
                            }
                            is MetadataDeleteRequest -> {
                                // The entry is read before deletion so the event still carries the
                                // entry being removed.
                                val metadataForContent = getMetadataFor(request.downloadRequest.content)

                                if (deleteMetaData(
                                        request,
                                        getBaseUri(request.context, request.downloadManagerConfig)
                                    )
                                ) {
                                    fireMetadataUpdated(request, metadataForContent)
                                }
                            }
                        }
                    }

                    // Waiting here before the next receive keeps only one request in progress at a
                    // time.
                    workTask.await()
                }
            }
        }
    }

    /**
     * Creates the channel and its consumer on first use. The lock makes concurrent first calls
     * share one channel and one consumer. Each request is sent from its own coroutine, which
     * suspends until the consumer receives it, because a default Channel has no buffer.
     */
    fun updateMetadata(request: MetadataRequest) {
        d("updateMetadata")
        CoroutineScope(Dispatchers.Default).launch {
            val channel = synchronized(this@MetadataHelper) {
                metadataUpdateRequestChannel ?: Channel<MetadataRequest>().also {
                    metadataUpdateRequestChannel = it
                    // This is called after the field is assigned, so the consumer finds the
                    // channel.
                    startMetadataUpdater()
                }
            }
            if (!channel.isClosedForSend) {
                channel.send(request)
            }
        }
    }

    /**
     * Key for the metadata map. Two contents with the same download file URL share one entry.
     */
    fun generateMetadataId(content: AIMDownloadableContentType) =
        content.downloadFileUrl.md5()

    /**
     * Does nothing when the content has no entry. Otherwise it clears the content's file and image
     * URIs and removes the thumbnail file at once on the calling thread. It then queues removal of
     * the entry from the map and the file. The downloaded file itself is not deleted here.
     */
    fun deleteMetadata(
        context: Context,
        downloadRequest: AIMDownloadRequest,
        config: DownloadManagerConfig
    ) {
        val metadataId = generateMetadataId(downloadRequest.content)
        val metaData = metadataMap.value?.get(metadataId)

        metaData?.let {
            downloadRequest.content.downloadImageUri = null
            downloadRequest.content.downloadFileUri = null
            // A thumbnail can be removed this way only when its URI path names an existing file.
            it.thumbnailUri?.let { fileUriString -> Uri.parse(fileUriString) }?.let { fileUri ->
                delete(fileUri)
            }

            // The application context is stored because the request may be processed after the
            // caller's own context is gone.
            val metadataDeleteRequest = MetadataDeleteRequest(
                context.applicationContext,
                config,
                downloadRequest,
                metadataId
            )
            updateMetadata(metadataDeleteRequest)
        }
    }

    /**
     * Treats the URI's path as a file-system path, which fits file URIs from PRIVATE storage.
     * Returns false for a null path or a missing file, and otherwise the result of File.delete.
     */
    private fun delete(fileUri: Uri): Boolean {
        fileUri.path?.let { path ->
            val file = File(path)
            if (file.exists()) {
                return file.delete()
            }
        }
        return false
    }

    /**
     * Copies the stored string URIs back onto the content as parsed Uris. With no entry the
     * content is left unchanged. A missing stored URI sets that field to null.
     */
    fun applyContentUriAndThumbnail(content: AIMDownloadableContentType) {
        val metaData = metadataMap.value?.get(generateMetadataId(content))
        metaData?.let {

            content.downloadFileUri =
                it.uriForContent?.let { uriForContent -> Uri.parse(uriForContent) }
            content.downloadImageUri = it.thumbnailUri?.let { thumbnail -> Uri.parse(thumbnail) }
        }
    }


    /*============================================================================================*\
    ** Supports
    ** - Writing thumbnail
    ** - Adding metadata
    ** - Deleting metadata
    \*============================================================================================*/

    private fun shouldWriteThumbnail(image: Drawable?, imageUrl: String?) =
        image != null && imageUrl != null

    /**
     * Returns false when the base URI is null, when no new metadata file could be created, or when
     * the write fails. An existing file is written with existingFile set to true, which allows one
     * retry into a new MediaStore entry.
     */
    private fun addMetadataTo(request: MetadataAddRequest, baseUri: Uri?, thumbnailUri: Uri?): Boolean {

        baseUri?.let {
            d("addMetadataTo $it")

            // The entry's id equals the map key that updateMetadataAtUri uses.
            val metaDataToBeSaved = buildMetadataFrom(request.downloadRequest.content, thumbnailUri)

            val metadataFileName = getMetadataFileName(request.context)
            val metadataUri = getMetadataUri(request.context, baseUri, request.downloadManagerConfig, metadataFileName)

            when (metadataUri) {
                null -> {
                    i("Existing metadata not found")

                    val newFileUri =
                        if (request.downloadManagerConfig.storageType == StorageType.PRIVATE) {
                            // App specific storage: create the file directly,
                            // otherwise insert a new Media Store entry.
                            createNewExternalFileEntry(baseUri, metadataFileName)
                        } else {
                            // The new entry gets a timestamp suffix.
                            // getMetadataContentUriFromMediaStore later finds it by prefix, newest
                            // first.
                            createNewMediaStoreEntry(request.context, baseUri, metadataFileName)
                        }

                    return newFileUri?.let {
                        i("Writing new metadata")
                        // existingFile stays false here, so a security failure on the new file is
                        // logged and not retried.
                        updateMetadataAtUri(it, metadataFileName, request, baseUri, metaDataToBeSaved)
                    } ?: run {
                        i("New metadata file could not be created")
                        false
                    }
                }
                else -> {
                    i("Existing metadata found, overwriting...")
                    return updateMetadataAtUri(
                        metadataUri, metadataFileName, request, baseUri, metaDataToBeSaved, true
                    )
                }
            }
        } ?: run {
            return false
        }
    }

    /**
     * Returns false when the base URI is null, the id has no entry in the map, or no metadata file
     * is found. Otherwise it rewrites the file without the entry.
     */
    private fun deleteMetaData(request: MetadataDeleteRequest, baseUri: Uri?): Boolean {
        baseUri?.let {
            val metaData = metadataMap.value?.get(request.id)
            metaData?.let {
                val metadataFileName = getMetadataFileName(request.context)
                val metadataUri = getMetadataUri(request.context, baseUri, request.downloadManagerConfig, metadataFileName)

                metadataUri?.let { uri ->
                    return deleteMetadataAtUri(
                        uri, metadataFileName, request, baseUri, metaData, true
                    )
                }
            }
        }

        return false
    }

    /**
     * Creates an empty file at the base URI plus the name. Returns null when the path is null or
     * createNewFile returns false, which includes a file that already exists.
     */
    private fun createNewExternalFileEntry(baseUri: Uri, metadataFileName: String): Uri? {
        d("createNewExternalFileEntry")
        val fileUri = Uri.withAppendedPath(baseUri, metadataFileName)

        val filePath = fileUri.path
        filePath?.let { path ->
            val newFile = File(path)
            if (!newFile.createNewFile()) {
                return null
            }

            return fileUri
        }
        return null
    }

    /**
     * Always inserts a new row. The name gets the current milliseconds appended, for example
     * name.<millis>, so each call makes a distinct display name. Returns null when the resolver
     * creates no row.
     */
    private fun createNewMediaStoreEntry(context: Context, collection: Uri, metadataFileName: String): Uri? {
        d("createNewMediaStoreEntry")
        val uniqueFileName = "$metadataFileName.${System.currentTimeMillis()}"

        val contentValues = ContentValues().apply {
            put(MediaStore.Audio.Media.TITLE, uniqueFileName)
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/*")
            put(MediaStore.Audio.Media.DISPLAY_NAME, uniqueFileName)
        }

        val resolver = context.contentResolver
        return resolver.insert(collection, contentValues)
    }

    /**
     * Opens the target first, then records the entry in the map, then serialises the map into the
     * stream. If opening throws, the map is left unchanged. The IOException thrown for a null
     * stream is caught below and logged like any other failure.
     */
    private fun updateMetadataAtUri(
        metadataUri: Uri, metadataFileName: String, request: MetadataAddRequest,
        baseUri: Uri, metadata: DownloadMetadata, existingFile: Boolean = false
    ): Boolean {
        d("writeMetadataAtUri\n$metadata\nUri($metadataUri)")

        try {
            val outputStream: OutputStream? = request.context.contentResolver.openOutputStream(metadataUri)
            // generateMetadataId(request) gives the same key as metadata.id.
            metadataMap.postSet(generateMetadataId(request), metadata)

            if (outputStream != null) {
                // writeMetadataForFileDescriptor logs its own IOExceptions and returns normally,
                // so this method still returns true in that case.
                writeMetadataForFileDescriptor(outputStream)
            } else {
                throw IOException("File descriptor can't be null")
            }

            return true
        } catch (fileNotFoundException: Exception) {
            when {
                // The retry runs only for an existing PUBLIC file on Android Q or later that
                // throws RecoverableSecurityException. A new entry is created and written once
                // with existingFile false, which stops further recursion. In every other case the
                // exception is logged and false is returned.
                fileIsNotOwnedByApp(fileNotFoundException, request.downloadManagerConfig.storageType) && existingFile -> {

                    val newFileUri = createNewMediaStoreEntry(request.context, baseUri, metadataFileName)
                    newFileUri?.let { newUri ->
                        return updateMetadataAtUri(newUri, metadataFileName, request, baseUri, metadata)
                    }
                }
                else -> e(fileNotFoundException)
            }
        }
        return false
    }

    /**
     * Follows the same open, map-update, write and retry steps as updateMetadataAtUri. It removes
     * request.id from the map and writes the remaining entries, so the file loses one entry rather
     * than being deleted.
     */
    private fun deleteMetadataAtUri(
        metadataUri: Uri, metadataFileName: String, request: MetadataDeleteRequest,
        baseUri: Uri, metadata: DownloadMetadata, existingFile: Boolean = false
    ): Boolean {
        d("deleteMetadataAtUri\n$metadata\nUri($metadataUri)")

        try {
            val outputStream: OutputStream? = request.context.contentResolver.openOutputStream(metadataUri)
            metadataMap.postRemove(request.id)

            if (outputStream != null) {
                writeMetadataForFileDescriptor(outputStream)
            } else {
                throw IOException("File descriptor can't be null")
            }

            return true
        } catch (fileNotFoundException: Exception) {
            when {
                fileIsNotOwnedByApp(fileNotFoundException, request.downloadManagerConfig.storageType) && existingFile -> {

                    // The retry writes the remaining map into a fresh timestamped entry, which
                    // becomes the newest match for later lookups.
                    val newFileUri = createNewMediaStoreEntry(request.context, baseUri, metadataFileName)
                    newFileUri?.let { newUri ->
                        return deleteMetadataAtUri(newUri, metadataFileName, request, baseUri, metadata)
                    }
                }
                else -> e(fileNotFoundException)
            }
        }
        return false
    }

    /**
     * All three conditions must hold, so PRIVATE files never take the retry path.
     */
    private fun fileIsNotOwnedByApp(exception: Exception, storageType: StorageType)  =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            exception is RecoverableSecurityException &&
            storageType == StorageType.PUBLIC

    /**
     * Serialises the whole current map, so the file holds a full snapshot. A null map is written
     * as an empty HashMap. Copying into a HashMap gives readMetadataWithUri the type it casts to,
     * whatever map the LiveData holds. IOExceptions are logged and not rethrown.
     */
    private fun writeMetadataForFileDescriptor(outputStream: OutputStream) {
        try {
            outputStream.use {
                val objectOutputStream = ObjectOutputStream(outputStream)
                objectOutputStream.use { stream ->
                    stream.writeObject(HashMap(metadataMap.value?.toMutableMap() ?: emptyMap()))
                }
                outputStream.flush()
                outputStream.close()
            }
        } catch (e: IOException) {
            e(e, "Metadata write failed:")
        }
    }

    /**
     * Returns null when the base URI or the drawable is missing, or when no thumbnail file exists
     * and none can be created. For storage types other than PRIVATE, getThumbnailUri returns null
     * and no file is created, so null is returned.
     */
    private fun writeThumbnailTo(request: MetadataAddRequest, baseUri: Uri?): Uri? {
        d("writeThumbnailTo $baseUri")

        baseUri ?: return null

        val url = request.downloadRequest.content.downloadImageUrl
        val title = request.downloadRequest.content.downloadTitle
        val thumbnailDrawable = request.drawableForContent ?: return null

        // A null part appears as the text null in the template. For example, URL a with a null
        // title hashes anull.
        val thumbnailFileName = getThumbnailFileName(url, title)

        val thumbnailUri = getThumbnailUri(request.context, baseUri, request.downloadManagerConfig, thumbnailFileName)

        when (thumbnailUri) {
            null -> {
                i("Existing thumbnail not found")

                val newThumbnailDrawableUri =
                    if (request.downloadManagerConfig.storageType == StorageType.PRIVATE) {
                        // App specific storage: create the file directly.
                        createNewExternalFileEntry(baseUri, thumbnailFileName)
                    } else {
                        null
                    }

                return newThumbnailDrawableUri?.let {
                    i("New Uri for thumbnail created")
                    writeThumbnailWithUri(request, baseUri, thumbnailDrawable, it, thumbnailFileName)
                } ?: run {
                    i("New Uri for thumbnail could not be created")
                    null
                }
            }
            else -> {
                // An existing thumbnail file is overwritten in place.
                return writeThumbnailWithUri(request, baseUri, thumbnailDrawable, thumbnailUri, thumbnailFileName, true)
            }
        }
    }

    /**
     * Compresses the bitmap as PNG into the target and returns its URI. If the resolver gives no
     * stream, nothing is written but the URI is still returned. Open failures and compress
     * IOExceptions return null.
     */
    private fun writeThumbnailWithUri(request: MetadataAddRequest, baseUri: Uri, thumbnailDrawable: BitmapDrawable,
                                      thumbnailDrawableUri: Uri, drawableFileName: String,
                                      existingFile: Boolean = false): Uri? {
        d("writeThumbnailWithUri Uri($thumbnailDrawableUri)")

        try {
            val outputStream: OutputStream? = request.context.contentResolver.openOutputStream(thumbnailDrawableUri)

            if (outputStream != null) {
                try {
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    thumbnailDrawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.close()
                } catch (e: IOException) {
                    e(e, "Thumbnail write failed:")
                    return null
                }
            }

            return thumbnailDrawableUri
        } catch (fileNotFoundException: Exception) {
            e(fileNotFoundException)
        }
        return null
    }

    /**
     * URIs are stored as strings, and applyContentUriAndThumbnail parses them back into Uris.
     */
    private fun buildMetadataFrom(content: AIMDownloadableContentType, thumbnailUri: Uri?) =
        DownloadMetadata(
            id = generateMetadataId(content),
            title = content.downloadTitle,
            description = content.downloadDescription,
            thumbnailUri = thumbnailUri?.toString(),
            extras = content.contentSpecificExtras,
            uriForContent = content.downloadFileUri?.toString(),
            downloadedFileUrl = content.downloadFileUrl
        )



    /*============================================================================================*\
    ** Supports
    ** - Reading metadata
    ** - Getting Base Uri
    \*============================================================================================*/

    private fun readMetadataWithUri(context: Context, metadataUri: Uri): HashMap<String, DownloadMetadata>? {
        d("readMetadataWithUri")

        // This stays null unless a HashMap is read successfully, so every failure path returns
        // null.
        var downloadMetadata: HashMap<String, DownloadMetadata>? = null

        try {
            // use closes the descriptor, and a null descriptor skips reading.
            context.contentResolver.openFileDescriptor(metadataUri, "r")?.use {

                val fileDescriptor = it.fileDescriptor

                fileDescriptor?.let { metadataFileDescriptor ->
                    try {
                        val fileInputStream = FileInputStream(metadataFileDescriptor)

                        // A class outside the allowed packages makes resolveClass throw
                        // InvalidClassException. That is an IOException, so it is logged below and
                        // the result stays null.
                        val objectInputStream = object : ObjectInputStream(fileInputStream) {
                            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                                if (!isMetadataClass(desc.name)) {
                                    throw InvalidClassException(desc.name, "Unexpected class in metadata")
                                }
                                return super.resolveClass(desc)
                            }
                        }
                        // The cast checks only that the object is a HashMap. Its keys and values
                        // are not checked here.
                        downloadMetadata = objectInputStream.use { stream -> stream.readObject() as HashMap<String, DownloadMetadata> }
                        objectInputStream.close()
                        fileInputStream.close()
                    } catch (readException: Exception) {
                        // IOException and ClassCastException are logged here. Other failures, such
                        // as ClassNotFoundException, are rethrown and logged by the outer catch.
                        when (readException) {
                            is IOException, is ClassCastException ->
                                e(readException, "Metadata read failed:")
                            else -> throw readException
                        }
                    }
                }
            }
        } catch (fileNotFoundException: Exception) {
            e(fileNotFoundException)
        }

        return downloadMetadata
    }

    /**
     * Accepts a class only if its package exactly matches a listed one; subpackages do not match.
     * Array names are reduced to their element first. For example, [Ljava.lang.String; becomes
     * java.lang.String and passes, [B has a one-letter primitive element and passes, and a name
     * with no dot gives an empty package and fails.
     */
    private fun isMetadataClass(className: String): Boolean {
        val elementName = className.trimStart('[')
        val isArray = elementName != className
        val name = when {
            isArray && elementName.length == 1 -> return true
            isArray && elementName.startsWith("L") && elementName.endsWith(";") ->
                elementName.substring(1, elementName.length - 1)
            else -> elementName
        }
        // The last entry is DownloadMetadata's own package, so any class there is allowed.
        val packages = setOf(
            "java.lang", "java.util", "kotlin", "kotlin.collections",
            DownloadMetadata::class.java.name.substringBeforeLast('.')
        )
        return name.substringBeforeLast('.', "") in packages
    }

    /**
     * PRIVATE uses the app-specific external Podcasts directory as a file URI, or null when that
     * directory is unavailable. Other types use the primary external audio collection from Android
     * Q, and the external files collection before it.
     */
    private fun getBaseUri(context: Context, config: DownloadManagerConfig): Uri? {
        return when (config.storageType) {
            StorageType.PRIVATE -> {
                context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS)?.let {
                    Uri.fromFile(it)
                }
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                }
            }
        }
    }

    private fun getMetadataUri(
        context: Context, baseUri: Uri?, config: DownloadManagerConfig, metadataFileName: String
    ): Uri? {
        return baseUri?.let {
            when (config.storageType) {
                StorageType.PRIVATE -> getFileUri(baseUri, metadataFileName)
                else -> getMetadataContentUriFromMediaStore(context, baseUri, metadataFileName)
            }
        }
    }

    /**
     * Returns the appended URI only when the file already exists.
     */
    private fun getFileUri(baseUri: Uri, metadataFileName: String): Uri? {
        val fileUri = Uri.withAppendedPath(baseUri, metadataFileName)

        val filePath = fileUri?.path
        filePath?.let { path ->
            val metadataFile = File(path)
            if (metadataFile.exists()) {
                return fileUri
            }
        }
        return null
    }

    /**
     * Matches display names that start with the file name, so timestamp-suffixed entries are
     * found. Descending DATE_ADDED order returns the newest one, so name.<later millis> comes
     * before name.<earlier millis>. The cursor is closed on both paths.
     */
    private fun getMetadataContentUriFromMediaStore(context: Context, collection: Uri, metadataFileName: String): Uri? {
        d("getMetadataContentUriFromMediaStore")

        val query = context.contentResolver.query(
            collection, arrayOf(MediaStore.Audio.Media._ID),
            "${MediaStore.Audio.Media.DISPLAY_NAME} LIKE ?",
            arrayOf("$metadataFileName%"), "${MediaStore.Audio.Media.DATE_ADDED} DESC"
        )

        val numberOfRows = query?.count ?: 0
        d("rows : $numberOfRows")

        query?.let {
            if (it.moveToFirst()) {
                // The row id is appended to the collection to form the item's URI.
                return Uri.withAppendedPath(collection, it.getInt(it.getColumnIndex(MediaStore.Audio.Media._ID)).toString()).also { _ ->
                    it.close()
                }
            } else {
                it.close()
            }
        }

        return null
    }

    /**
     * There is one metadata file per application package, shared by all downloads.
     */
    private fun getMetadataFileName(context: Context) = "${context.packageName}.downloadmanager.metadata"

    private fun getThumbnailFileName(imageUrl: String?, title: String?) = "$imageUrl$title".md5()

    /**
     * Only PRIVATE storage can find an existing thumbnail. Other types return null.
     */
    private fun getThumbnailUri(
        context: Context, baseUri: Uri, config: DownloadManagerConfig, thumbnailFileName: String?
    ): Uri? {
        thumbnailFileName ?: return null

        return when (config.storageType) {
            StorageType.PRIVATE -> {
                getFileUri(baseUri, thumbnailFileName)
            }
            else -> {
                null
            }
        }
    }

    private fun generateMetadataId(request: MetadataRequest) =
        generateMetadataId(request.downloadRequest.content)



    /*============================================================================================*\
    ** Events
    \*============================================================================================*/

    internal fun fireMetadataUpdated(request: MetadataRequest, updatedMetadata: DownloadMetadata?) {
        // Progress is reset to 0 before the event is sent.
        request.downloadRequest.progress = 0f
        fireDownloadEvent(
            AIMDownloadEvent(
                this, request.downloadRequest, AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED, updatedMetadata
            )
        )
    }

    /**
     * The event is delivered on the main thread. The listener is read when the coroutine runs.
     */
    private fun fireDownloadEvent(evt: AIMDownloadEvent) = CoroutineScope(Dispatchers.Main).launch { listener?.downloadEventReceived(evt) }
}
