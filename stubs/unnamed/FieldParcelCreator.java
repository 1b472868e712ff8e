// Stand-in for the services library's creators of field-tagged parcelables (renamed internal):
// reads back what FieldParcelWriter wrote; fields with unknown ids are skipped.
// Kind 10 is ByteArrayParcelable, kind 11 ParcelFileHolder.
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class FieldParcelCreator implements Parcelable.Creator {
    public final int kind;

    public FieldParcelCreator(int kind) {
        this.kind = kind;
    }

    /** Reads a field header; returns id in the low 16 bits and the size in the high 32 bits. */
    private static long readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) & 0xFFFF : parcel.readInt();
        return ((long) size << 32) | (header & 0xFFFF);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The library's reader rejects an object header whose id is not its object marker or whose
        // end lies past the parcel's data, and this one checks neither.
        long object = readHeader(parcel);
        int end = parcel.dataPosition() + (int) (object >>> 32);
        int sequence = 0;
        byte[] payload = null;
        ParcelFileDescriptor descriptor = null;
        boolean seekable = false;
        boolean looping = false;
        long duration = 0L;
        boolean muted = false;
        while (parcel.dataPosition() < end) {
            long header = readHeader(parcel);
            int id = (int) (header & 0xFFFF);
            int size = (int) (header >>> 32);
            int next = parcel.dataPosition() + size;
            if (this.kind == 10 && id == 1) {
                sequence = parcel.readInt();
            } else if (this.kind == 10 && id == 2) {
                payload = parcel.createByteArray();
            } else if (this.kind == 11 && id == 2) {
                descriptor = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
            } else if (this.kind == 11 && id == 3) {
                seekable = parcel.readInt() != 0;
            } else if (this.kind == 11 && id == 4) {
                looping = parcel.readInt() != 0;
            } else if (this.kind == 11 && id == 5) {
                duration = parcel.readLong();
            } else if (this.kind == 11 && id == 6) {
                muted = parcel.readInt() != 0;
            }
            parcel.setDataPosition(next);
        }
        // Seeks to the end even after reading past it, where the library's reader throws.
        parcel.setDataPosition(end);
        if (this.kind == 10) {
            return new ByteArrayParcelable(payload, sequence);
        }
        return new ParcelFileHolder(descriptor, seekable, looping, duration, muted);
    }

    @Override
    public Object[] newArray(int size) {
        return this.kind == 10 ? new ByteArrayParcelable[size] : new ParcelFileHolder[size];
    }
}
