/*
 * One Parcelable creator serving six saved-state types, chosen by the type code given at
 * construction. Code 0 restores a StateCell, 1 the shared EmptySavedState, 2 to 4 the view, layout
 * and scroll saved states, and any other code an ItemSavedState. Both createFromParcel overloads
 * and newArray switch on the same codes, so a new type has to be added to all three switches. The
 * overload without a loader passes null throughout, which readState replaces with this class's own
 * loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed for each instance; it selects both what createFromParcel builds and the element type
     * that newArray returns.
     */
    public final int type;

    public ParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Reads the value first, then a policy code: 0 never-equal, 1 structural equality, 2
     * SentinelValue.POLICY. Any other code gets DebugLog.fail and null.
     */
    public static StateCell readState(Parcel source, ClassLoader loader) {
        // Parcels are read in write order, so the value must have been written before the policy
        // int. A null loader falls back to this class's loader.
        Object readValue = source.readValue(loader == null ? ParcelCreator.class.getClassLoader() : loader);
        int readInt = source.readInt();
        MutationPolicy policy;
        if (readInt != 0) {
            if (readInt != 1) {
                if (readInt != 2) {
                    DebugLog.fail("Unsupported MutableState policy " + readInt + " was restored");
                    return null;
                }
                policy = SentinelValue.POLICY;
            } else {
                policy = StructuralEqualityPolicy.INSTANCE;
            }
        } else {
            policy = NeverEqualPolicy.INSTANCE;
        }
        return new StateCell(readValue, policy);
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        // Codes 2 to 4 and the default hand the loader straight to the saved-state constructors,
        // which read the rest of the parcel themselves.
        switch (this.type) {
            case 0:
                return readState(source, loader);
            case 1: {
                SavedStateBase state;
                // The stored super state must be null; the shared EMPTY instance is returned.
                // Anything else gets DebugLog.fail and null.
                if (source.readParcelable(loader) == null) {
                    state = EmptySavedState.EMPTY;
                } else {
                    DebugLog.fail("superState must be null");
                    state = null;
                }
                return state;
            }
            case 2:
                return new ViewSavedState(source, loader);
            case 3:
                return new LayoutSavedState(source, loader);
            case 4:
                return new ScrollSavedState(source, loader);
            default:
                return new ItemSavedState(source, loader);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array element type must match the object built for the same code; for example, type
        // 3 gives LayoutSavedState[] to match the LayoutSavedState from createFromParcel.
        switch (this.type) {
            case 0:
                return new StateCell[i];
            case 1:
                return new EmptySavedState[i];
            case 2:
                return new ViewSavedState[i];
            case 3:
                return new LayoutSavedState[i];
            case 4:
                return new ScrollSavedState[i];
            default:
                return new ItemSavedState[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        // Stays null when the type-1 read finds a non-null super state, so that case logs through
        // DebugLog.fail and returns null.
        SavedStateBase state = null;
        switch (this.type) {
            case 0:
                return readState(source, null);
            case 1:
                if (source.readParcelable(null) == null) {
                    state = EmptySavedState.EMPTY;
                } else {
                    DebugLog.fail("superState must be null");
                }
                return state;
            case 2:
                return new ViewSavedState(source, (ClassLoader) null);
            case 3:
                return new LayoutSavedState(source, (ClassLoader) null);
            case 4:
                return new ScrollSavedState(source, (ClassLoader) null);
            default:
                return new ItemSavedState(source, (ClassLoader) null);
        }
    }
}
