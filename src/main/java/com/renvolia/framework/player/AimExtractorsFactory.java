package com.renvolia.framework.player;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

/**
 * The extractors tried on a progressive stream (MP3, AAC, WAV, FLV, ...). Constant bitrate seeking
 * is on, so streams without a seek table (most radio MP3 and ADTS AAC) can still be seeked.
 */
public class AimExtractorsFactory implements ExtractorsFactory {

    private final DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);

    @Override
    public Extractor[] createExtractors() {
        return defaultExtractorsFactory.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return defaultExtractorsFactory.createExtractors(uri, responseHeaders);
    }
}
