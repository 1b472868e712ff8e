package unnamed;

/** An account API response: its body text. */
public interface TextResponse {
    String body();
}
