// Stand-in for the UI toolkit's fraction source of an offset animation.
package unnamed;

public interface SizeSource {
    float fraction();
}
