package unnamed;

import java.util.LinkedHashSet;

public final class SessionConfig extends PageContainer
{
    public final Fragment configuration;

    public SessionConfig(final String s, final Fragment o, final Orientation orientation, final LinkedHashSet set, final String s2) {
        s.getClass();
        s2.getClass();
        super(s, orientation, set);
        this.configuration = o;
    }
}
