/*
 * Message class with a version, two flags, a name and a label, whose class-level operations are
 * all requested through newInstance by method code. The class initializer creates one default
 * instance and registers it with AbstractProto; the factory, the metadata and the lazily created
 * parser are all built from that instance.
 */
package unnamed;

public final class ConfigMessage2 extends AbstractProto {
    private static volatile MessageParser parser;
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int presenceBits;
    private int version;
    private boolean enabled;
    private boolean active;
    private String name = "";
    private String label = "";

    @Override
    public final Object newInstance(int method, AbstractProto other) {
        int kind = EncoderFormats.toOrdinal(method);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind == 6) {
                                // Double-checked locking: the volatile read gives a lock-free fast
                                // path once the parser exists, and the second read under the class
                                // lock means racing threads store only one DefaultParser and all
                                // get it back.
                                MessageParser cached = ConfigMessage2.parser;
                                if (cached != null) {
                                    return cached;
                                }
                                synchronized (ConfigMessage2.class) {
                                    cached = ConfigMessage2.parser;
                                    if (cached == null) {
                                        ConfigMessage2.parser = cached = new DefaultParser(ConfigMessage2.DEFAULT_INSTANCE);
                                    }
                                    return cached;
                                }
                            }
                            throw null;
                        }
                        return ConfigMessage2.DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceFactory(ConfigMessage2.DEFAULT_INSTANCE);
                }
                return new ConfigMessage2();
            }
            Object[] os = {"", "", "", "", "", ""};
            return new MessageInfo(ConfigMessage2.DEFAULT_INSTANCE, "", os);
        }
        return (byte) 1;
    }

    static {
        // The default is created before it is registered, so the registry and every newInstance
        // call that hands it out see a built instance.
        DEFAULT_INSTANCE = new ConfigMessage2();
        AbstractProto.registerDefaultInstance(ConfigMessage2.class, ConfigMessage2.DEFAULT_INSTANCE);
    }
}
