package unnamed;

/** A transport backend built by a CctBackendFactory. */
public interface BackendInstance {
}
