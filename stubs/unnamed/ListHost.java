// Stand-in for a screen model that a lazy list shows the items of.
package unnamed;

public interface ListHost {
    ItemSource items();
}
