package unnamed;

/** A dependency that definitions resolve: the sensor listener. */
public interface SensorListener {
}
