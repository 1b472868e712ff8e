/*
 * Builds a SettingsProto once at class load through its builder and shares it as a constant.
 */
package unnamed;

public final class SettingsHolder {
    public static final SettingsProto settings;
    static {
        ProtoBuilder builder = SettingsProto.newBuilder();
        builder.copyOnWrite();
        ((SettingsProto) builder.instance).setValue("");
        settings = (SettingsProto) builder.build();
    }
}
