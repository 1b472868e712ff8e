// Stand-in for the protobuf-lite repeated field list type (renamed internal).
package unnamed;

import java.util.List;

public interface RepeatedField extends List {
}
