// Stand-in for the media player library (renamed internals): Reads WebVTT cue settings and cue text; the text keeps its words and drops its tags.
package unnamed;

import java.util.List;
import java.util.regex.Pattern;

public final class CueTextParser {
    public static final Pattern CUE_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");
    public static void parseSettings(String settings, CueInfoBuilder builder) {
        builder.settings = settings.trim();
    }
    public static CharSequence parseText(String id, String markup, List styles) {
        return markup.replaceAll("<[^>]*>", "");
    }
}
