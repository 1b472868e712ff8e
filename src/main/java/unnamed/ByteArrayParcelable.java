/*
 * Parcelable holding a sequence number and a byte payload. writeToParcel opens an object with
 * beginObject, writes field 1 as an int after its header and field 2 as bytes, then passes the
 * returned start position to endObject.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelable
        extends ParcelableBase {
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new FieldParcelCreator(10);
    public final byte[] payload;
    public final int sequenceNumber;

    public ByteArrayParcelable(byte[] data, int sequence) {
        super(0);
        sequenceNumber = sequence;
        payload = data;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int objectStart = FieldParcelWriter.beginObject(20293, dest);
        FieldParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(sequenceNumber);
        FieldParcelWriter.writeBytes(dest, 2, payload);
        FieldParcelWriter.endObject(objectStart, dest);
    }
}
