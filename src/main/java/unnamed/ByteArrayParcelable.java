package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelable
        extends ParcelableBase {
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new ParcelCreator(10);
    public final byte[] payload;
    public final int sequenceNumber;

    public ByteArrayParcelable(byte[] data, int sequence) {
        super(0);
        sequenceNumber = sequence;
        payload = data;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int objectStart = DatabaseExecutor.beginObject(20293, dest);
        DatabaseExecutor.writeFieldHeader(dest, 1, 4);
        dest.writeInt(sequenceNumber);
        DatabaseExecutor.writeBytes(dest, 2, payload);
        DatabaseExecutor.endObject(objectStart, dest);
    }
}
