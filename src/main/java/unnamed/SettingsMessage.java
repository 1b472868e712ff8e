package unnamed;

public final class SettingsMessage extends AbstractProto {
  private static volatile MessageParser PARSER;
  private static final SettingsMessage DEFAULT_INSTANCE;
  static {
    SettingsMessage defaultInstance = new SettingsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    AbstractProto.registerDefault(
        SettingsMessage.class, defaultInstance);
  }

  private int bitField0;
  private FieldValue settings_ = FieldValue.EMPTY;
  private int version_;
  private FieldValue extras_ = settings_;

  public SettingsMessage() {
  }

  @Override
  public final Object handleMethod(int method, AbstractProto arg) {
    switch (Strings2.methodIndex(method)) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{
            "",
            "",
            "",
            "",
        };
        String info = "";
        return new MessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new SettingsMessage();
      case 4:
        return new ItemsFactory(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          MessageParser parser = PARSER;
          if (parser == null) {
            synchronized (SettingsMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw null;
    }
  }
}
