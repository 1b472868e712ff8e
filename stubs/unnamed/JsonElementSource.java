// Stand-in for a value that serializes to a JSON element.
package unnamed;

import kotlinx.serialization.json.JsonElement;

public interface JsonElementSource {
    JsonElement toJsonElement();
}
