/*
 * Holds a parcel file descriptor together with seekable, looping, duration and muted values, and
 * writes them to a Parcel as numbered fields 2 to 6. The descriptor can be taken once as an
 * auto-closing input stream, after which the holder reports no descriptor and writes a null one.
 * The accessors, takeInputStream and the field reads in writeToParcel all lock on the instance, so
 * a take cannot interleave with a single field read.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelFileHolder extends ParcelableBase {

    /**
     * Unparcelling is delegated to a shared FieldParcelCreator; the constructor argument is passed
     * as it stands.
     */
    public static final Parcelable.Creator<ParcelFileHolder> CREATOR = new FieldParcelCreator(11);

    public final boolean looping;

    public final long durationMs;
    public final boolean muted;

    public ParcelFileDescriptor fileDescriptor;
    public final boolean isSeekable;


    public ParcelFileHolder(ParcelFileDescriptor fileDescriptor, boolean isSeekable, boolean looping, long durationMs, boolean muted) {
        super(0);
        this.fileDescriptor = fileDescriptor;
        this.isSeekable = isSeekable;
        this.looping = looping;
        this.durationMs = durationMs;
        this.muted = muted;
    }

    public ParcelFileHolder() {
        // Yields an empty holder: no descriptor, all flags false and a zero duration.
        this(null, false, false, 0L, false);
    }

    public final synchronized boolean isLooping() {
        return this.looping;
    }

    public final synchronized boolean isMuted() {
        return this.muted;
    }

    // Hands out the descriptor as a stream once; later calls return null.
    public final synchronized ParcelFileDescriptor.AutoCloseInputStream takeInputStream() {
        ParcelFileDescriptor fileDescriptor = this.fileDescriptor;
        if (fileDescriptor == null) {
            return null;
        }
        ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor);
        // Clearing the field hands ownership of the descriptor to the returned stream. A second
        // call returns null, and hasFileDescriptor then reports false.
        this.fileDescriptor = null;
        return autoCloseInputStream;
    }

    public final synchronized boolean hasFileDescriptor() {
        return this.fileDescriptor != null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is kept so endHeader can close the object after the last
        // field is written.
        int StartValue = FieldParcelWriter.beginHeader(20293, parcel);
        ParcelFileDescriptor fileDescriptor;
        // Each field is read under its own lock, so a take running between two reads changes only
        // the fields read after it.
        synchronized (this) {
            fileDescriptor = this.fileDescriptor;
        }
        FieldParcelWriter.writeParcelable(parcel, 2, fileDescriptor, i);
        boolean isSeekable;
        synchronized (this) {
            isSeekable = this.isSeekable;
        }
        // Each header pairs a field number with its payload size in bytes. Booleans are sent as
        // 4-byte ints (1 or 0), and the duration as an 8-byte long.
        FieldParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(isSeekable ? 1 : 0);
        boolean looping = isLooping();
        FieldParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(looping ? 1 : 0);
        long durationMs;
        synchronized (this) {
            durationMs = this.durationMs;
        }
        FieldParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(durationMs);
        boolean muted = isMuted();
        FieldParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(muted ? 1 : 0);
        FieldParcelWriter.endHeader(StartValue, parcel);
    }
}
