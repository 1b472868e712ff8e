// Stand-in for a renamed library type that TaggedHolder names (roles of kinds the program does not build).
package unnamed;

public interface InitListener {
}
