package unnamed;

/** Decodes chunks of a stream (AppUtils2 is one). */
public interface AudioSource {
    DecodeResult decodeFrom(DecodeInput input);
}
