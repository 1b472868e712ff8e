// The archived status.
package unnamed;

public final class StemsEmptyTag extends SongStatus {
    public static final StemsEmptyTag INSTANCE = new StemsEmptyTag();
}
