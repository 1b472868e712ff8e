/*
 * Lite-protocol-buffer-style message with a timestamp and five repeated fields. The static block
 * creates the shared default instance and registers it with AbstractProto. dynamicMethod then
 * serves that instance, new instances, schema info and a lazily created parser, selected by
 * EncoderFormats.methodIndex.
 */
package unnamed;

public final class SurveyConfig extends AbstractProto {
    private static final SurveyConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private long lastModified_;
    /**
     * entries_ starts as the shared empty primitive list. rows_, cards_, items_ and links_ all
     * start as the same ProtoArrayList.EMPTY object, because each initializer copies the field
     * before it.
     */
    private ProtoList entries_ = PrimitiveArrayList.EMPTY;
    private RepeatedField rows_ = ProtoArrayList.EMPTY;
    private RepeatedField cards_ = rows_;
    private RepeatedField items_ = cards_;
    private RepeatedField links_ = items_;

    static {
        SurveyConfig surveyConfig = new SurveyConfig();
        DEFAULT_INSTANCE = surveyConfig;
        AbstractProto.registerDefaultInstance(SurveyConfig.class, surveyConfig);
    }

    @Override
    public final Object dynamicMethod(int method, AbstractProto proto) {
        int methodToInvoke = EncoderFormats.methodIndex(method);
        switch (methodToInvoke) {
            case 0: return (byte) 1;
            case 2: return new MessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", "", "", "", ""});
            case 3: return new SurveyConfig();
            case 4: return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: it is read outside the lock and
                // again inside, so only one DefaultParser is stored even when threads race.
                MessageParser localParser = PARSER;
                if (localParser == null) {
                    synchronized (SurveyConfig.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            localParser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = localParser;
                        }
                    }
                }
                return localParser;
            default:
                throw null;
        }
    }
}
