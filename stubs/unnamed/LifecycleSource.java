// Stand-in for a lifecycle owner whose start and stop ServiceWrapper observes.
package unnamed;

public interface LifecycleSource {
}
