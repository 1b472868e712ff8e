// Stand-in for a renamed Google Mobile Ads SDK status reporter (outside service): told how a
// signal fetch ended; reporterFor gives the reporter of one signal code.
package unnamed;

public interface StatusReporter {
    void onResult(Object value, Throwable error);

    Object reporterFor(int code);
}
