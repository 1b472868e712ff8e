// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): Kind 18 receives the Google ID token of a sign-in into a ResultBox and releases the waiting latch; kind 21 carries a context, storage settings and a clock.
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class DispatchCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public DispatchCallback(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    public void onError(NoProviderException error) {
        ((CountDownLatch) third).countDown();
    }
    public void onResult(String token) {
        ((ResultBox) first).value = token;
        ((CountDownLatch) third).countDown();
    }
}
