// Stand-in for a library's object whose fields UnsafeCasUtil swaps (renamed internal marker interface).
package unnamed;

public interface CasTarget {
}
