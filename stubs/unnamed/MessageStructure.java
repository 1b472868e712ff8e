// Stand-in for the protobuf-lite message schema type (renamed internal marker interface).
package unnamed;

public interface MessageStructure {
}
