// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import java.lang.reflect.Constructor;

public interface ExtractorConstructorLoader {
    Constructor loadConstructor() throws ClassNotFoundException;
}
