/*
 * Reads the application's manifest meta-data bundle once, at construction, and answers session
 * settings from it: enabled flag, restart timeout and sampling rate. Each getter returns null when
 * its key is absent, so a caller can tell an unset value from false or zero. fetchConfig has
 * nothing to load and returns Unit at once.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.Unit;

public final class MetaDataConfig
        implements SessionConfigSource {
    public final Bundle metaData;

    public MetaDataConfig(Context context) {
        Bundle bundle1;

        try {
            context.getClass();

            Bundle bundle2 = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;

            // A missing bundle becomes Bundle.EMPTY, so the getters can call containsKey without a
            // null check.
            bundle1 = bundle2 == null
                    ? Bundle.EMPTY
                    : bundle2;
        } catch (Throwable e) {
            // Any failure, including the checked exception from the package lookup, is rethrown as
            // the caught throwable itself rather than wrapped.
            throw sneakyThrow(e);
        }
        metaData = bundle1;
    }

    @Override
    public final Boolean isSessionsEnabled() {
        BaseBundle bundle = metaData;
        // The key check is needed because getBoolean yields false for an absent key, which would
        // hide the unset case.
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return bundle.getBoolean("firebase_sessions_enabled");
        }
        return null;
    }

    @Override
    public final Object fetchConfig(SuspendContinuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final TimeoutDuration getSessionRestartTimeout() {
        BaseBundle bundle = metaData;
        // The value is read as an int count of seconds, so 1800 becomes a 1800-second duration.
        return (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) ? new TimeoutDuration(Durations.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"), TimeUnitKind.SECONDS)) : null;
    }

    @Override
    public final Double getSamplingRate() {
        BaseBundle bundle = metaData;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the caught throwable is thrown as is.
        throw (T) thrown;
    }
}
