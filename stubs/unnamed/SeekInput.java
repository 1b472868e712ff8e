// Stand-in for a renamed library type that TaggedHolder names (roles of kinds the program does not build).
package unnamed;

import java.io.IOException;

public interface SeekInput {
    long position();

    long length();

    void peek(byte[] target, int offset, int length) throws IOException;
}
