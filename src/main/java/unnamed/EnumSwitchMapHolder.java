/*
 * Holds a table from EntryKind positions to switch case numbers, filled once when the class
 * initialises. The table has one slot per EntryKind constant.
 */
package unnamed;

public abstract class EnumSwitchMapHolder
{
    public static final int[] $SwitchMap$unnamed$EntryKind;

    static {
        int[] mapping = new int[EntryKind.values().length];
        try {
            // Positions 1 through 5 map to themselves. Position 0 keeps the array default of 0.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EntryKind = mapping;
    }
}
