package uk.co.eldavan.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The audio and pictures the stub server sends, made by code: a sine tone as mono 8 kHz PCM WAV
 * (16-bit for the high quality streams, 8-bit for the low), silent MPEG-1 Layer III frames for
 * MP3 episodes, and solid-colour PNG images. Any stretch of a sound can be made on its own, so a
 * range request is answered without making what comes before it.
 */
public class Media {

    /** Samples per second of the WAV sounds. */
    public static final int WAV_SAMPLE_RATE = 8000;
    /** The length of a WAV header. */
    public static final int WAV_HEADER_SIZE = 44;

    /** Bit rate of a 16-bit WAV: 128 kbit/s. */
    public static final int WAV16_BIT_RATE = WAV_SAMPLE_RATE * 16;
    /** Bit rate of an 8-bit WAV: 64 kbit/s. */
    public static final int WAV8_BIT_RATE = WAV_SAMPLE_RATE * 8;
    /** Bit rate of the MP3 frames: 128 kbit/s. */
    public static final int MP3_BIT_RATE = 128000;

    private static final int MP3_SAMPLE_RATE = 44100;
    private static final int MP3_SAMPLES_PER_FRAME = 1152;
    /** 144 * 128000 / 44100, without padding. */
    private static final int MP3_FRAME_SIZE = 417;
    /** MPEG-1 Layer III, no CRC, 128 kbit/s, 44.1 kHz, no padding, mono. */
    private static final byte[] MP3_FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC0};

    /**
     * A sound: a tone of toneHz in one of the formats, lasting lengthBytes bytes in all (header
     * included), or without end when lengthBytes is -1 (a live WAV).
     */
    public static class Sound {
        public final boolean mp3;
        public final int bitsPerSample;
        public final int toneHz;
        public final long lengthBytes;

        private Sound(boolean mp3, int bitsPerSample, int toneHz, long lengthBytes) {
            this.mp3 = mp3;
            this.bitsPerSample = bitsPerSample;
            this.toneHz = toneHz;
            this.lengthBytes = lengthBytes;
        }

        /**
         * A WAV tone of bitsPerSample (8 or 16) lasting durationMs, or endless when durationMs is -1.
         */
        public static Sound wav(int bitsPerSample, int toneHz, long durationMs) {
            long length = durationMs < 0 ? -1 : WAV_HEADER_SIZE + durationMs * WAV_SAMPLE_RATE / 1000 * (bitsPerSample / 8);
            return new Sound(false, bitsPerSample, toneHz, length);
        }

        /**
         * Silent MP3 frames lasting durationMs.
         */
        public static Sound mp3(long durationMs) {
            long frames = (durationMs * MP3_SAMPLE_RATE / 1000 + MP3_SAMPLES_PER_FRAME - 1) / MP3_SAMPLES_PER_FRAME;
            return new Sound(true, 0, 0, frames * MP3_FRAME_SIZE);
        }

        public String getMimeType() {
            return mp3 ? "audio/mpeg" : "audio/wav";
        }

        /**
         * Bytes of the sound per second.
         */
        public int getByteRate() {
            return mp3 ? MP3_BIT_RATE / 8 : WAV_SAMPLE_RATE * bitsPerSample / 8;
        }

        /**
         * Fills buffer[0..count) with the sound's bytes from position on.
         */
        public void read(long position, byte[] buffer, int count) {
            for (int i = 0; i < count; i++) {
                buffer[i] = byteAt(position + i);
            }
        }

        private byte byteAt(long position) {
            if (mp3) {
                int inFrame = (int) (position % MP3_FRAME_SIZE);
                return inFrame < MP3_FRAME_HEADER.length ? MP3_FRAME_HEADER[inFrame] : 0;
            }
            if (position < WAV_HEADER_SIZE) return wavHeader()[(int) position];
            long data = position - WAV_HEADER_SIZE;
            if (bitsPerSample == 8) {
                return (byte) (128 + Math.round(48 * sine(data)));
            }
            short sample = (short) Math.round(8000 * sine(data / 2));
            return (byte) (data % 2 == 0 ? sample & 0xFF : (sample >> 8) & 0xFF);
        }

        private double sine(long sampleIndex) {
            return Math.sin(2 * Math.PI * toneHz * (sampleIndex % WAV_SAMPLE_RATE) / WAV_SAMPLE_RATE);
        }

        private byte[] header;

        /**
         * RIFF/WAVE header of a mono PCM sound; an endless sound gives both sizes as 0xFFFFFFFF.
         */
        private synchronized byte[] wavHeader() {
            if (header == null) {
                long dataSize = lengthBytes < 0 ? 0xFFFFFFFFL : lengthBytes - WAV_HEADER_SIZE;
                long riffSize = lengthBytes < 0 ? 0xFFFFFFFFL : lengthBytes - 8;
                int blockAlign = bitsPerSample / 8;
                ByteArrayOutputStream out = new ByteArrayOutputStream(WAV_HEADER_SIZE);
                out.write("RIFF".getBytes(StandardCharsets.US_ASCII), 0, 4);
                writeLE(out, riffSize, 4);
                out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, 8);
                writeLE(out, 16, 4);
                writeLE(out, 1, 2);
                writeLE(out, 1, 2);
                writeLE(out, WAV_SAMPLE_RATE, 4);
                writeLE(out, (long) WAV_SAMPLE_RATE * blockAlign, 4);
                writeLE(out, blockAlign, 2);
                writeLE(out, bitsPerSample, 2);
                out.write("data".getBytes(StandardCharsets.US_ASCII), 0, 4);
                writeLE(out, dataSize, 4);
                header = out.toByteArray();
            }
            return header;
        }
    }

    private static void writeLE(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value >> (8 * i)) & 0xFF);
        }
    }

    /**
     * A PNG of size by size pixels in one colour, given as RRGGBB.
     */
    public static byte[] png(String colour, int size) throws IOException {
        int rgb = Integer.parseInt(colour, 16);
        byte[] row = new byte[1 + size * 3];
        for (int x = 0; x < size; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) deflater.write(row);
        }
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeBE(ihdr, size);
        writeBE(ihdr, size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(OutputStream out, String type, byte[] data) throws IOException {
        ByteArrayOutputStream typed = new ByteArrayOutputStream();
        typed.write(type.getBytes(StandardCharsets.US_ASCII));
        typed.write(data);
        CRC32 crc = new CRC32();
        crc.update(typed.toByteArray());
        ByteArrayOutputStream length = new ByteArrayOutputStream();
        writeBE(length, data.length);
        out.write(length.toByteArray());
        out.write(typed.toByteArray());
        ByteArrayOutputStream sum = new ByteArrayOutputStream();
        writeBE(sum, (int) crc.getValue());
        out.write(sum.toByteArray());
    }

    private static void writeBE(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
