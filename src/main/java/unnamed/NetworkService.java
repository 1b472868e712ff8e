package unnamed;

/** A service handed out by ServiceRegistry. */
public interface NetworkService {
}
