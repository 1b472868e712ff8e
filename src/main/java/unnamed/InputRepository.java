package unnamed;

/** The stored page inputs (ServiceFactory case 11). */
public class InputRepository {
    public final Repository repository;

    public InputRepository(Repository repository) {
        this.repository = repository;
    }
}
