// Stand-in for a renamed library type that TaggedHolder names (roles of kinds the program does not build).
package unnamed;

import java.io.IOException;

/** A seeker over a media stream: finds the position of a timestamp. */
public interface TimestampSeeker {
    SeekResult searchPacket(SeekInput input, long targetTimestamp) throws IOException;

    void fillWithBytes();
}
