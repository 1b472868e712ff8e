// Stand-in for WorkManager's generated database (WorkManager is not rebuilt).
package androidx.work.impl;

public class WorkDatabase_Impl {
}
