/*
 * Serves a message type's reflective runtime calls through dynamicMethod, which maps the method
 * code through Strings2.methodOrdinal and returns, by ordinal, an initialization flag of 1,
 * message info, a new instance, an ItemsFactory, the default instance, or a parser. The static
 * block creates the default instance and registers it before any of these calls can run. Ordinal 6
 * falls through to a parser that is created once and then shared.
 */
package unnamed;

public final class ConfigMessage extends AbstractProto {
  private static final ConfigMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  private int bitField0;
  private String stringValue = "";
  private ProtoList entries = EmptyItemList.EMPTY;

  static {
    DEFAULT_INSTANCE = new ConfigMessage();
    AbstractProto.registerDefault(ConfigMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, AbstractProto arg) {
    switch (Strings2.methodOrdinal(method)) {
      case 0:
        return Byte.valueOf((byte) 1);

      case 2:
        Object[] objects = new Object[]{"", "", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);

      case 3:
        return new ConfigMessage();

      case 4:
        return new ItemsFactory(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6:
        break;

      default:
        throw null;
    }

    // PARSER is volatile and is read again inside the class lock, so threads that reach ordinal 6
    // together create and publish only one DefaultParser.
    MessageParser defaultInstanceBasedParser = PARSER;
    if (defaultInstanceBasedParser == null) {
      synchronized (ConfigMessage.class) {
        defaultInstanceBasedParser = PARSER;
        if (defaultInstanceBasedParser == null) {
          defaultInstanceBasedParser = new DefaultParser(DEFAULT_INSTANCE);
          PARSER = defaultInstanceBasedParser;
        }
      }
    }

    return defaultInstanceBasedParser;
  }
}
