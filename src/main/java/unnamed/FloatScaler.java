package unnamed;

/**
 * Maps one float value to another.
 */
public interface FloatScaler {
    /**
     * @param sample the value to map
     * @return the mapped value
     */
    float scale(float sample);
}
