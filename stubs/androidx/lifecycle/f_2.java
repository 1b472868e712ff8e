// Stand-in for AndroidX Lifecycle's default lifecycle observer as the bundled library names it
// (AndroidX is not on Maven Central): b runs when its owner resumes, e when it pauses.
package androidx.lifecycle;

public interface f_2 {
    default void b(u_2 owner) {
    }

    default void e(u_2 owner) {
    }

    default void h() {
    }

    default void onStart(u_2 owner) {
    }

    default void onStop(u_2 owner) {
    }

    default void onDestroy(u_2 owner) {
    }
}
