/*
 * Builds a table, sized to ActionKind.values(), that maps kind ordinals to switch case numbers.
 * Ordinal 0 gets 1, ordinal 4 gets 2 and ordinal 5 gets 3. Every other slot stays 0, meaning no
 * case, and a swallowed NoSuchFieldError also leaves its slot at 0.
 */
package app.checkout2;

import app.analytics3.ActionKind;
import app.analytics3.ActionKindCompanion;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$analytics3$ActionKind;

    static {
        int[] kindOrdinals = new int[ActionKind.values().length];
        try {
            ActionKindCompanion companion = ActionKind.Companion;
            kindOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActionKindCompanion companion = ActionKind.Companion;
            kindOrdinals[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ActionKindCompanion companion = ActionKind.Companion;
            kindOrdinals[5] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$analytics3$ActionKind = kindOrdinals;
    }
}
