package unnamed;

/** The dynamic-screen SDK's data repository, handed to its stores and senders. */
public interface Repository {
}
