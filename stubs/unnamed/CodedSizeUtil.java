// Stand-in for the protobuf-lite coded output type (renamed internal marker interface).
package unnamed;

public interface CodedSizeUtil {
}
