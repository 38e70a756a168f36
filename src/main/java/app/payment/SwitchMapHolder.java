/*
 * The table maps each PaymentMethod ordinal to a small case number and is built once when the
 * class loads. An ordinal left unset stays 0, which matches no case.
 */
package app.payment;

import formtypes.FormType;
import formtypes.FormTypeCompanion;

// Ordinal lookup table for switches over PaymentMethod.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$payment$PaymentMethod;

    static {
        // Example: ordinal 2 maps to case 1, ordinal 0 to case 2 and ordinal 1 to case 3. Each
        // store sits in its own try block, so a missing constant skips only that entry.
        int[] mapping = new int[PaymentMethod.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PaymentMethodCompanion companion = PaymentMethod.Companion;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            PaymentMethodCompanion companion = PaymentMethod.Companion;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$payment$PaymentMethod = mapping;
        int[] formTypeMapping = new int[FormType.values().length];
        try {
            formTypeMapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FormTypeCompanion companion = FormType.Companion;
            formTypeMapping[0] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
