/*
 * Mutable holder pairing a MediaCodec.CryptoInfo instance with separate mode, offset, iv and size
 * fields.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public int mode;
    public int offset;
    public long iv;
    public int size;
}
