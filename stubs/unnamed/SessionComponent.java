// Stand-in for the SDK component whose state holds the audio session (and through it the application).
package unnamed;

public final class SessionComponent {
    public final Object state;

    public SessionComponent(Object state) {
        this.state = state;
    }
}
