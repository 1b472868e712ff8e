// Stand-in for the UI toolkit's font scale converter (renamed internal).
package unnamed;

public interface ScaleConverter {
    float convertDpToSp(float value);

    float convertSpToDp(float value);
}
