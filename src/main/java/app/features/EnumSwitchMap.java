/*
 * Builds a lookup that turns ResponseKind ordinals into switch labels: ordinal 0 maps to 1,
 * ordinal 1 to 2, and any other ordinal stays 0, matching no case.
 */
package app.features;

import app.subscription.model.ResponseKind;
import app.subscription.model.ResponseKindCompanion;

public abstract class EnumSwitchMap {
    // Maps the enum's ordinals to switch case labels.
    public static final int[] $SwitchMap$app$subscription$model$ResponseKind;

    static {
        int[] mapping = new int[ResponseKind.values().length];
        try {
            ResponseKindCompanion companion = ResponseKind.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ResponseKindCompanion companion = ResponseKind.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$subscription$model$ResponseKind = mapping;
    }

}
