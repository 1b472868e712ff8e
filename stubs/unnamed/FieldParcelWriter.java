// Stand-in for the services library's field-tagged parcel writer (renamed internal): each field is
// an int header (size << 16 | id, or 0xFFFF0000 | id then the size), and an object is a header
// whose size is patched in when the object ends. The names are those its callers use.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FieldParcelWriter {
    private FieldParcelWriter() {
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        writeFieldHeader(parcel, id, size);
    }

    /** Starts a field of unknown size and returns the position its data starts at. */
    public static int beginObject(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginHeader(int id, Parcel parcel) {
        return beginObject(id, parcel);
    }

    /** Patches the size of the field begun at start. */
    public static void endObject(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishObject(int start, Parcel parcel) {
        endObject(start, parcel);
    }

    public static void endHeader(int start, Parcel parcel) {
        endObject(start, parcel);
    }

    /** A null value writes no field. */
    public static void writeBytes(Parcel parcel, int id, byte[] value) {
        if (value == null) {
            return;
        }
        int start = beginObject(id, parcel);
        parcel.writeByteArray(value);
        endObject(start, parcel);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObject(id, parcel);
        parcel.writeString(value);
        endObject(start, parcel);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObject(id, parcel);
        value.writeToParcel(parcel, flags);
        endObject(start, parcel);
    }
}
