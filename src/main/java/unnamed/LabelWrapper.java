/*
 * Concrete LabelBase that hands its string unchanged to the base constructor.
 */
package unnamed;

public final class LabelWrapper
        extends LabelBase {

    public LabelWrapper(String str) {

        super(str);
    }
}
