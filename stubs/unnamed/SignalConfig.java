// Stand-in for renamed Google Mobile Ads SDK signal settings (outside service).
package unnamed;

public interface SignalConfig {
    int getSourceId();

    boolean isFallbackEnabled();

    Object getCallArgument();
}
