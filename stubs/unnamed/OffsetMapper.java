// Stand-in for the UI toolkit's text offset mapping (renderer): original to shown offsets.
package unnamed;

public interface OffsetMapper {
    int toTransformed(int offset);
}
