// Stand-in for the UI toolkit's lazy list items source.
package unnamed;

import java.util.List;

public interface ItemSource {
    List items();
}
