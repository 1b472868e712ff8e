package unnamed;

/** An account API request. */
public interface TextRequest {
    TextResponse execute();
}
