package unnamed;

/** Filters screens by the app context (case 22). */
public class ContextFilter {
    public final QuadHolder context;

    public ContextFilter(QuadHolder context) {
        this.context = context;
    }
}
