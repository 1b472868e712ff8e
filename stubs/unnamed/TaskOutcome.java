// Stand-in for a finished task handed to a completion listener.
package unnamed;

public interface TaskOutcome {
}
