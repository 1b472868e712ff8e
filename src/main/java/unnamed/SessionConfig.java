/*
 * PageContainer that also keeps a Fragment as its configuration.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SessionConfig extends PageContainer
{
    public final Fragment configuration;

    /**
     * The getClass calls throw NullPointerException if either string is null. The first string,
     * the orientation and the set go to the superclass.
     */
    public SessionConfig(final String s, final Fragment o, final Orientation orientation, final LinkedHashSet set, final String s2) {
        super(s, orientation, set);
        s.getClass();
        s2.getClass();
        this.configuration = o;
    }
}
