// Stand-in part of the device-bound native audio engine (libstemz-audio-engine): reads an Ogg Opus
// file (the stems' .opus format) into mono float PCM at 48 kHz, and writes one, with the served
// Concentus codec.
package com.ralvalor.sdk.android.audioengine.stemz.internal;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class OggOpusDecoder {
    static final int SAMPLE_RATE = 48000;

    private OggOpusDecoder() {
    }

    /** Decodes the whole stream; pre-skip samples are dropped and channels are averaged. */
    static float[] decode(byte[] file) throws IOException {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        OpusDecoder decoder = null;
        int channels = 1;
        int preSkip = 0;
        int packets = 0;
        short[] pcm = new short[5760 * 2];
        FloatList out = new FloatList();
        long granule = -1;
        int pos = 0;
        while (pos + 27 <= file.length) {
            if (file[pos] != 'O' || file[pos + 1] != 'g' || file[pos + 2] != 'g' || file[pos + 3] != 'S') {
                throw new IOException("Bad Ogg page at " + pos);
            }
            long pageGranule = 0;
            for (int b = 7; b >= 0; b--) {
                pageGranule = pageGranule << 8 | (file[pos + 6 + b] & 0xFF);
            }
            if (pageGranule != -1) {
                granule = pageGranule;
            }
            int segments = file[pos + 26] & 0xFF;
            int data = pos + 27 + segments;
            for (int i = 0; i < segments; i++) {
                int len = file[pos + 27 + i] & 0xFF;
                packet.write(file, data, len);
                data += len;
                if (len < 255) {
                    byte[] p = packet.toByteArray();
                    packet.reset();
                    if (packets == 0) {
                        if (p.length < 19 || !new String(p, 0, 8, "US-ASCII").equals("OpusHead")) {
                            throw new IOException("Not an Opus stream");
                        }
                        channels = Math.max(1, Math.min(2, p[9] & 0xFF));
                        preSkip = (p[10] & 0xFF) | (p[11] & 0xFF) << 8;
                        try {
                            decoder = new OpusDecoder(SAMPLE_RATE, channels);
                        } catch (OpusException e) {
                            throw new IOException(e);
                        }
                    } else if (packets > 1) {
                        int n;
                        try {
                            n = decoder.decode(p, 0, p.length, pcm, 0, 5760, false);
                        } catch (OpusException e) {
                            throw new IOException(e);
                        }
                        for (int s = 0; s < n; s++) {
                            float sum = 0f;
                            for (int c = 0; c < channels; c++) {
                                sum += pcm[s * channels + c];
                            }
                            out.add(sum / channels / 32768f);
                        }
                    }
                    packets++;
                }
            }
            pos = data;
        }
        if (decoder == null) {
            throw new IOException("Not an Ogg Opus file");
        }
        float[] all = out.toArray();
        int skip = Math.min(preSkip, all.length);
        // The last granule position counts the samples to keep, pre-skip included.
        int end = granule > skip && granule < all.length ? (int) granule : all.length;
        float[] result = new float[end - skip];
        System.arraycopy(all, skip, result, 0, result.length);
        return result;
    }

    static final int FRAME = 960;
    static final int PRE_SKIP = 312;

    /** Receives the share of the samples written; returning false stops the writing. */
    interface Progress {
        boolean update(float done);
    }

    /**
     * Writes mono 48 kHz samples as Ogg Opus: the two header pages, then one 20 ms packet per
     * page. Returns false when progress asked to stop.
     */
    static boolean encode(float[] samples, OutputStream os, Progress progress) throws IOException {
        OpusEncoder encoder;
        try {
            encoder = new OpusEncoder(SAMPLE_RATE, 1, OpusApplication.OPUS_APPLICATION_AUDIO);
        } catch (OpusException e) {
            throw new IOException(e);
        }
        int serial = 0x5374656d;
        ByteBuffer head = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN);
        head.put("OpusHead".getBytes("US-ASCII")).put((byte) 1).put((byte) 1).putShort((short) PRE_SKIP)
                .putInt(SAMPLE_RATE).putShort((short) 0).put((byte) 0);
        writePage(os, head.array(), 0x02, 0, serial, 0);
        byte[] vendor = "concentus".getBytes("US-ASCII");
        ByteBuffer tags = ByteBuffer.allocate(16 + vendor.length).order(ByteOrder.LITTLE_ENDIAN);
        tags.put("OpusTags".getBytes("US-ASCII")).putInt(vendor.length).put(vendor).putInt(0);
        writePage(os, tags.array(), 0, 0, serial, 1);
        short[] pcm = new short[FRAME];
        byte[] packet = new byte[4000];
        // The decoder drops PRE_SKIP samples at the start, so the input is padded by as many at the end.
        int frames = Math.max(1, (samples.length + PRE_SKIP + FRAME - 1) / FRAME);
        for (int f = 0; f < frames; f++) {
            for (int i = 0; i < FRAME; i++) {
                int at = f * FRAME + i;
                float v = at < samples.length ? Math.max(-1f, Math.min(1f, samples[at])) : 0f;
                pcm[i] = (short) Math.round(v * 32767f);
            }
            int len;
            try {
                len = encoder.encode(pcm, 0, FRAME, packet, 0, packet.length);
            } catch (OpusException e) {
                throw new IOException(e);
            }
            byte[] data = new byte[len];
            System.arraycopy(packet, 0, data, 0, len);
            boolean last = f == frames - 1;
            // Samples decoded through this page, pre-skip included; the last page trims the padding.
            long granule = last ? PRE_SKIP + samples.length : (long) (f + 1) * FRAME;
            writePage(os, data, last ? 0x04 : 0, granule, serial, f + 2);
            if (!progress.update((f + 1) / (float) frames)) {
                return false;
            }
        }
        return true;
    }

    private static void writePage(OutputStream os, byte[] packet, int flags, long granule, int serial, int sequence)
            throws IOException {
        int segments = packet.length / 255 + 1;
        ByteBuffer page = ByteBuffer.allocate(27 + segments + packet.length).order(ByteOrder.LITTLE_ENDIAN);
        page.put("OggS".getBytes("US-ASCII")).put((byte) 0).put((byte) flags).putLong(granule).putInt(serial)
                .putInt(sequence).putInt(0).put((byte) segments);
        for (int i = 0; i < segments - 1; i++) {
            page.put((byte) 255);
        }
        page.put((byte) (packet.length % 255)).put(packet);
        byte[] bytes = page.array();
        int crc = 0;
        for (byte b : bytes) {
            crc ^= (b & 0xFF) << 24;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        page.putInt(22, crc);
        os.write(bytes);
    }

    static final class FloatList {
        float[] data = new float[1 << 16];
        int size;

        void add(float v) {
            if (size == data.length) {
                float[] bigger = new float[data.length * 2];
                System.arraycopy(data, 0, bigger, 0, size);
                data = bigger;
            }
            data[size++] = v;
        }

        float[] toArray() {
            float[] r = new float[size];
            System.arraycopy(data, 0, r, 0, size);
            return r;
        }
    }
}
