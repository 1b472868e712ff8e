package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** The crash reporter of release builds: reports to Crashlytics. */
public final class FirebaseCrashReporter extends CrashReporter {
    public FirebaseCrashReporter(FirebaseCrashlytics crashlytics) {
        super(crashlytics);
    }
}
