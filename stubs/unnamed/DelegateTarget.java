// Stand-in for a library's delegate type held by NonNullHolder (renamed internal marker interface).
package unnamed;

public interface DelegateTarget {
}
