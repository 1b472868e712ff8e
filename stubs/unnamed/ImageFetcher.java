// Stand-in for the image library's module description: version, package and a log hook.
package unnamed;

public interface ImageFetcher {
    void logMessage(String tag, String message);

    String getVersion();

    String getPackageName();
}
