// Stand-in for the payload type of a NavigationTarget (renamed internal marker interface).
package unnamed;

public interface TargetData {
}
