/*
 * Table indexed by ModuleType ordinal: ordinal 0 maps to 1, ordinal 1 to 2, and any other ordinal
 * stays 0, the default branch. Each write sits in its own try block, so a NoSuchFieldError leaves
 * that slot at 0.
 */
package app.modules3;

/** Ordinal lookup table for enum switches. */
public abstract class FaultSwitchMap {
    public static final int[] $SwitchMap$app$modules3$ModuleType;

    static {
        int[] typeTable = new int[ModuleType.values().length];
        try {
            ModuleType[] types = ModuleType.$VALUES;
            typeTable[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ModuleType[] types = ModuleType.$VALUES;
            typeTable[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$modules3$ModuleType = typeTable;
    }
}
