// Stand-in for the services library's parcelable base (renamed internal): no file descriptors in its contents.
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    public ParcelableBase(int kind) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
