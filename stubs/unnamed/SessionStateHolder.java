// Stand-in for the audio session state of an SDK component: a holder whose value is the application.
package unnamed;

public final class SessionStateHolder {
    public final Object holder;

    public SessionStateHolder(Object holder) {
        this.holder = holder;
    }
}
