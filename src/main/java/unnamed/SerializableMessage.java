/*
 * Base for messages that report their serialized size for a given structure and write themselves
 * to an output. It also declares a memoizedHashCode field for subclasses.
 */
package unnamed;

import java.io.IOException;

public abstract class SerializableMessage {
    protected int
        memoizedHashCode;
    public abstract int
        getSerializedSize
        (
            final MessageStructure
                structure
        );
    public abstract void
        writeTo
        (
            final CodedSizeUtil
                output
        )
        throws IOException;
}
