// Stand-in for a library's label base (renamed internal): a named value that prints its label.
package unnamed;

public class LabelBase {
    public final String label;

    public LabelBase(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
