package unnamed;

/** The outcome of a job, as a state (ErrorState is the failed one). */
public interface ResultState {
}
