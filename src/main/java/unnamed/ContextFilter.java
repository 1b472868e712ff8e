package unnamed;

/** Filters screens by the app context (case 22). */
public class ContextFilter {
    public final MatchResult context;

    public ContextFilter(MatchResult context) {
        this.context = context;
    }
}
