// Stand-in for the value type held by ValuePair (renamed internal marker interface).
package unnamed;

public interface PairValue {
}
