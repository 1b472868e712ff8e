package unnamed;

/** What the SDK graph's lazyHolder field is typed as; the HandlerRegistry. */
public interface LazyHolder {
}
