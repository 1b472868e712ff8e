// Stand-in for a layout's placement settings (the layer options children are placed with).
package unnamed;

public final class Config {
    public final Object options;

    public Config(Object options) {
        this.options = options;
    }
}
