// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public class CueInfoBuilder {
    public CharSequence text;
    public String settings;
    public CueBuilder toCueBuilder() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.settings = settings;
        return builder;
    }
}
