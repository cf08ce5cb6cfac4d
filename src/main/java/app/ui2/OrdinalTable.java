package app.ui2;

/**
 * The ordinal table a switch map's class reads after its own (DirectionSwitchMap
 * copies its first two entries): the switch values 1 and 2.
 */
public abstract class OrdinalTable {
    public static final int[] values = {1, 2};
}
