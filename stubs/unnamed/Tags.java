// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public class Tags {
    public static String TAG;
    public static String trackTypeName(int trackType) {
        switch (trackType) {
            case 1: return "audio";
            case 2: return "video";
            case 3: return "text";
            case 4: return "image";
            case 5: return "metadata";
            default: return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
        }
    }
}
