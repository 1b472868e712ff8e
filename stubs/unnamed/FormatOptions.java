// Stand-in for the pager state of the multi-page container: toFlags gives the current page index.
package unnamed;

public final class FormatOptions {
    public final ScrollContainer pager;

    public FormatOptions(ScrollContainer pager) {
        this.pager = pager;
    }

    public static int toFlags(FormatOptions options) {
        return options.pager.getCurrentItem();
    }
}
