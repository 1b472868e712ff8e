/*
 * Message class in the lite-protobuf style. A single default instance is built and registered when
 * the class loads. handleMethod and dynamicMethod map an operation code through
 * Strings2.methodIndex to one of several results: an initialized flag, schema info, a new
 * instance, a builder or factory, the default instance, or a lazily created shared parser.
 * parseFrom parses a byte array against the default instance, passes the result to
 * checkInitialized and casts it.
 */
package unnamed;

public final class SettingsMessage extends AbstractProto {
  private static volatile MessageParser PARSER;
  private static final SettingsMessage DEFAULT_INSTANCE;
  static {
    SettingsMessage defaultInstance = new SettingsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    // Registration happens in the static block, so the default exists before any parse or dispatch
    // can ask for it.
    AbstractProto.registerDefault(
        SettingsMessage.class, defaultInstance);
  }

  private int bitField0;
  private FieldValue settings_ = FieldValue.EMPTY;
  private int version_;
  /**
   * Starts as the same EMPTY value as settings_; likewise the second int list and second item list
   * start equal to their first counterparts.
   */
  private FieldValue extras_ = settings_;
  private long longValue;
  private SettingsHeader header;
  private SettingsStatus status;
  private SettingsPayload payload;
  private ByteString data = ByteString.EMPTY;
  private IntList intValues = IntArrayList.EMPTY_LIST;
  private IntList secondIntValues = intValues;
  private ProtoList items = ProtoArrayList.EMPTY_LIST;
  private String text = "";
  private ProtoList secondItems = items;

  public SettingsMessage() {
  }

  @Override
  public final Object handleMethod(int method, AbstractProto arg) {
    // Index 1 and any index above 6 fall to default, where throw null raises NullPointerException.
    switch (Strings2.methodIndex(method)) {
      case 0:
        // Reports the message as initialized in every case.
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
          // Double-checked locking: a single read of the volatile field covers the common case,
          // and the lock is taken only while PARSER is still null, so one parser is shared by all
          // callers.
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

    public static SettingsMessage parseFrom(byte[] bytes, ExtensionRegistryLite registry)
            throws InvalidProtocolException {
        // Parses the whole array, since the length passed is bytes.length.
        AbstractProto parsedMessage = parsePartialFrom(DEFAULT_INSTANCE, bytes, bytes.length, registry);
        checkInitialized(parsedMessage);
        return (SettingsMessage) parsedMessage;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, AbstractProto other) {
        // Handles the same codes as handleMethod, but case 2 builds RawMessageInfo and case 4
        // returns SettingsBuilder instead of ItemsFactory.
        switch (Strings2.methodIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", SettingsEntry.class, "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same lazy parser creation as in handleMethod; both write the same PARSER field
                // under the same class lock.
                MessageParser defaultParser = SettingsMessage.PARSER;
                if(defaultParser == null) {
                    synchronized(SettingsMessage.class) {
                        defaultParser = SettingsMessage.PARSER;
                        if(defaultParser == null) {
                            defaultParser = new DefaultParser(SettingsMessage.DEFAULT_INSTANCE);
                            SettingsMessage.PARSER = defaultParser;
                        }
                    }
                }

                return defaultParser;
            default:
                throw null;
        }
    }
}
