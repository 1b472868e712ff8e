/*
 * Builds two shared Option constants once, at class initialization: primaryOption from
 * Policy.SECOND and fallbackOption from Policy.FOURTH, each with a false flag and a fixed integer.
 */
package unnamed;

public abstract class Options {
    public static final Option primaryOption;
    public static final Option fallbackOption;

    static {
        Policy first = Policy.FIRST;
        Option primary = new Option(first, false, -39202156);
        Policy second = Policy.SECOND;
        primaryOption = new Option(second, false, 1582488484);
        Policy third = Policy.THIRD;
        Option secondary = new Option(third, false, 414328099);
        Policy fourth = Policy.FOURTH;
        fallbackOption = new Option(fourth, false, -1514016380);
    }
}
