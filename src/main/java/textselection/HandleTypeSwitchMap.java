/*
 * Lookup table sized to the number of PaymentType values whose slots 0, 1 and 2 hold 1, 2 and 3;
 * any later slot stays 0.
 */
package textselection;

import app.ui11.PaymentType;

public abstract class HandleTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PaymentType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
