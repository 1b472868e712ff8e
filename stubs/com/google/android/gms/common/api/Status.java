// Stand-in for Play services' call status (sign-in service, not rebuilt): a status code carried in
// the sign-in result intent ("googleSignInStatus"). D is success, F the internal error reported
// when no result came back; 12501 is the code the sign-in screen returns when the user cancels.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Status D = new Status(0);
    public static final Status F = new Status(8);

    public final int z;

    public Status(int statusCode) {
        this.z = statusCode;
    }

    /** True for a successful status (code 0 or below). */
    public boolean E() {
        return z <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(z);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
