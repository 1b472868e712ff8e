// Stand-in for the data-store library's native, file-backed shared counter: nothing calls its members, so it holds none.
package androidx.datastore.core;

public final class NativeSharedCounter {
}
