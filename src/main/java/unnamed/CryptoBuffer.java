/*
 * Mutable holder pairing sample counts, a timestamp and flags with one MediaCodec.CryptoInfo
 * created in the constructor.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoBuffer {
    public int numSubSamples;
    public int numEncryptedBlocks;
    public long timeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo;

    public CryptoBuffer() {
        this.cryptoInfo = new MediaCodec.CryptoInfo();
    }
}
