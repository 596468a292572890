package com.renvolia.framework.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.renvolia.framework.base.download.AIMDownloadEvent;
import com.renvolia.framework.base.download.AIMDownloadEventListener;
import com.renvolia.framework.base.download.AIMDownloadManagerConfig;
import com.renvolia.framework.base.download.AIMDownloadManagerDownloadURLTransformer;
import com.renvolia.framework.base.download.AIMDownloadProviderType;
import com.renvolia.framework.base.download.AIMDownloadRequest;
import com.renvolia.framework.base.download.AIMDownloadableContentType;
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText;
import com.renvolia.framework.download.metadata.MetadataHelper;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A download goes from the manager through its service to the provider; once the file is in, its
 * metadata is written to disk, and deleting the download removes both.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private final List<AIMDownloadEvent.DownloadEventType> events = new ArrayList<>();
    private final List<AIMDownloadEvent> metadataEvents = new ArrayList<>();
    private final AIMDownloadEventListener listener = evt -> {
        events.add(evt.getEvent());
        if (evt.getEvent() == AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED) metadataEvents.add(evt);
    };

    /** Records the downloads it is asked for; the test plays the download's outcome. */
    private static class FakeProvider implements AIMDownloadProviderType {
        final List<AIMDownloadRequest> requests = new ArrayList<>();
        final List<Uri> destinations = new ArrayList<>();
        final List<AIMDownloadEventListener> listeners = new ArrayList<>();

        @Override
        public void startDownload(AIMDownloadRequest request, Uri destination, AIMDownloadManagerDownloadURLTransformer transformer) {
            requests.add(request);
            destinations.add(destination);
        }

        void finish(AIMDownloadRequest request, AIMDownloadEvent.DownloadEventType type, Bundle data) {
            for (AIMDownloadEventListener l : new ArrayList<>(listeners)) {
                l.downloadEventReceived(new AIMDownloadEvent(this, request, type, null, data));
            }
        }

        @Override public void cancelDownload(AIMDownloadRequest request) {}
        @Override public void clearDown() {}
        @Override public void addDownloadListener(AIMDownloadEventListener l) { if (!listeners.contains(l)) listeners.add(l); }
        @Override public void removeDownloadListener(AIMDownloadEventListener l) { listeners.remove(l); }
    }

    private static class Episode implements AIMDownloadableContentType {
        Uri fileUri;
        Uri imageUri;
        @Override public String getDownloadTitle() { return "Episode 1"; }
        @Override public String getDownloadDescription() { return "The first episode"; }
        @Override public String getDownloadFileUrl() { return "http://127.0.0.1/episode1.mp3"; }
        @Override public String getDownloadImageUrl() { return ""; }
        @Override public Uri getDownloadFileUri() { return fileUri; }
        @Override public void setDownloadFileUri(Uri uri) { fileUri = uri; }
        @Override public Uri getDownloadImageUri() { return imageUri; }
        @Override public void setDownloadImageUri(Uri uri) { imageUri = uri; }
        @Override public HashMap<String, Serializable> getContentSpecificExtras() { return new HashMap<>(); }
    }

    @After
    public void tearDown() {
        DownloadManager.INSTANCE.removeDownloadListener(listener);
    }

    private void waitFor(AIMDownloadEvent.DownloadEventType type, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (events.stream().filter(e -> e == type).count() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void completedDownloadKeepsItsMetadataOnDiskUntilDeleted() throws Exception {
        // Robolectric opens file descriptors (the metadata file) by reflection into java.io.
        assumeTrue("needs --add-opens java.base/java.io=ALL-UNNAMED",
                FileDescriptor.class.getModule().isOpen("java.io", getClass().getModule()));
        Context app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FakeProvider provider = new FakeProvider();
        DownloadManagerConfig config = new DownloadManagerConfig(AIMDownloadManagerConfig.StorageType.PRIVATE,
                AIMDownloadManagerConfig.ExecutionMethodType.PARALLEL, null, provider, null, true, null);
        DownloadManager.INSTANCE.init(app);
        DownloadManager.INSTANCE.setConfig(config);
        DownloadManager.INSTANCE.addDownloadListener(listener);

        // Asked for as the app does; the manager starts and binds its service, which then starts it.
        Episode episode = new Episode();
        AIMDownloadRequest request = new AIMDownloadRequest("Downloading...", new AIMPermissionsRationalText("", "", ""), episode, null);
        DownloadManager.INSTANCE.startDownload(request, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent bind = new Intent(app, DownloadService.class).setAction(DownloadService.class.getName() + DownloadService.ACTION_START_DOWNLOAD);
        Robolectric.buildService(DownloadService.class, bind).create().get().onBind(bind);

        assertEquals(List.of(request), provider.requests);
        File destination = new File(provider.destinations.get(0).getPath());
        assertEquals(new File(app.getExternalFilesDir(Environment.DIRECTORY_PODCASTS), "Episode 1"), destination);
        assertTrue(DownloadManager.INSTANCE.isRequested(episode));
        assertSame(request, DownloadManager.INSTANCE.getRequestForContent(episode));

        // The file arrives.
        writeFile(destination, 1234);
        Bundle data = new Bundle();
        data.putString(AIMDownloadEvent.KEY_URI_FOR_CONTENT, Uri.fromFile(destination).toString());
        provider.finish(request, AIMDownloadEvent.DownloadEventType.COMPLETE_SUCCESS, data);
        waitFor(AIMDownloadEvent.DownloadEventType.ALL_REQUESTS_PROCESSED, 1);

        assertTrue(events.contains(AIMDownloadEvent.DownloadEventType.COMPLETE_SUCCESS));
        assertEquals("Episode 1", metadataEvents.get(0).getMetadata().getTitle());
        assertTrue(DownloadManager.INSTANCE.isContentDownloaded(episode));
        assertFalse(DownloadManager.INSTANCE.isRequested(episode));
        assertEquals(Uri.fromFile(destination), episode.getDownloadFileUri());
        assertEquals(1234L, DownloadManager.INSTANCE.getDiskSpaceUsedInBytes(episode));

        // A new start reads the metadata back from disk.
        MetadataHelper reread = new MetadataHelper();
        reread.init(app, config, evt -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(reread.getMetadataFor(episode));
        assertEquals(destination.toURI().getPath(), Uri.parse(reread.getMetadataFor(episode).getUriForContent()).getPath());

        // Deleting removes the file and, once written, the metadata.
        DownloadManager.INSTANCE.deleteDownload(request);
        waitFor(AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED, 2);
        assertFalse(destination.exists());
        assertFalse(DownloadManager.INSTANCE.isContentDownloaded(episode));
        MetadataHelper afterDelete = new MetadataHelper();
        afterDelete.init(app, config, evt -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(afterDelete.getMetadataFor(episode));
    }

    private static void writeFile(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }
}
