package unnamed;

/** The multi-page container's pager: its view binding (content) and paging state (options). */
public final class PagerContext {
    public final Object content;
    public final Object options;
    /** The container's page state (PageState) that its pages read when they bind. */
    public Object state;

    public PagerContext(PagerBinding content, FormatOptions options) {
        this.content = content;
        this.options = options;
    }
}
