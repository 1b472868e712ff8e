/*
 * Callback for coded long-valued samples, with a variant that carries a message.
 */
package unnamed;

public interface SampleListener {

    void onSample(int code, long value);

    void onSampleDetailed(int code, long value, String message);
}
