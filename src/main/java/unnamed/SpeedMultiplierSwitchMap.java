package unnamed;

/** Speed label kinds: 1 shows the factor with its fraction (0.5x, 1.5x), others as a whole number. */
public final class SpeedMultiplierSwitchMap {
    public static final int[] $SwitchMap$unnamed$SpeedMultiplier = new int[SpeedMultiplier.values().length];

    static {
        for (SpeedMultiplier speed : SpeedMultiplier.values()) {
            $SwitchMap$unnamed$SpeedMultiplier[speed.ordinal()] = speed.factor == (int) speed.factor ? 2 : 1;
        }
    }

    private SpeedMultiplierSwitchMap() {
    }
}
