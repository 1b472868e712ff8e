// Stand-in for the image library's load priority handed to a TaskHandle.
package unnamed;

public enum LoadRequest {
    IMMEDIATE, HIGH, NORMAL, LOW
}
