// Stand-in for an ads SDK dependency handed to ClientComponent.
package unnamed;

public interface ProductWatchers {
}
