/*
 * Builds, once when the class loads, a switch table sized to the number of LaunchSource constants.
 * Its first five slots get the labels 1 to 5.
 */
package unnamed;

public abstract class IntentTypeMap {
    public static final int[] $SwitchMap$unnamed$LaunchSource;

    static {
        int[] is = new int[LaunchSource.values().length];
        // Each assignment is caught separately for NoSuchFieldError. The fixed indexes 0 to 4
        // require at least five constants, or class loading fails.
        try {
            LaunchSource m = LaunchSource.EXTERNAL_INTENT;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LaunchSource m = LaunchSource.EXTERNAL_INTENT;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LaunchSource m = LaunchSource.EXTERNAL_INTENT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LaunchSource m = LaunchSource.EXTERNAL_INTENT;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LaunchSource m = LaunchSource.EXTERNAL_INTENT;
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LaunchSource = is;
    }
}
