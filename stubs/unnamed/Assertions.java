// Stand-in for the renamed assertion helper of the bundled libraries.
package unnamed;

public final class Assertions extends Checks {
}
