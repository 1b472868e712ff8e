// Stand-in for AndroidX Lifecycle's lifecycle owner as the bundled library names it (AndroidX is
// not on Maven Central): it hands each added observer its resumes and pauses.
package androidx.lifecycle;

public interface u_2 {
    void addObserver(f_2 observer);

    void removeObserver(f_2 observer);
}
