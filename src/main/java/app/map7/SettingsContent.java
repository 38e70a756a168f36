/*
 * Replays one of two composables, chosen by the arity field that each constructor fixes. Strings
 * with a ValueRange set arity 0, and invoke then calls BatteryLevelsUi.LevelSettingItem. A
 * ListenerSet, BffRetrofitQualifier and Modifier set arity 1, and invoke then calls
 * DealerScreensKt.ContentPanel. invoke casts the Object fields back, and these casts hold because
 * arity always matches the constructor that filled them.
 */
package app.map7;

import app.screens2.DealerScreensKt;
import app.ui9.BatteryLevelsUi;
import app.util.listener.ListenerSet;
import androidx.compose.ui.Modifier;
import media.BffRetrofitQualifier;
import kotlin.Unit;
import ranges.ValueRange;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class SettingsContent implements functions.Function2 {
    public final int arity;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final functions.Function1 firstCallback;
    public final functions.Function1 secondCallback;
    public final Object fourth;
    public final Object fifth;
    /**
     * In arity 0, firstFlags is a plain int argument to LevelSettingItem and secondFlags feeds the
     * changed flags. In arity 1, firstFlags feeds the changed flags and secondFlags is passed
     * unchanged as the last argument.
     */
    public final int firstFlags;
    public final int secondFlags;

    public SettingsContent(String first, boolean flag, String second, String third, int firstFlags, ValueRange fifth,
            String fourth, functions.Function1 firstCallback, functions.Function1 secondCallback, int secondFlags) {
        this.arity = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.firstFlags = firstFlags;
        this.fifth = fifth;
        this.fourth = fourth;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.secondFlags = secondFlags;
    }

    public SettingsContent(ListenerSet first, BffRetrofitQualifier second, Modifier third, boolean flag,
            functions.Function1 firstCallback, functions.Function1 secondCallback, functions.Function1 fourth,
            functions.Function1 fifth, int firstFlags, int secondFlags) {
        this.arity = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int arity = this.arity;
        Composer composer = (Composer) o;
        Integer integer = (Integer) o1;
        switch (arity) {
            case 0: {
                integer.getClass();
                // secondFlags with bit 0 set is converted, so 2 becomes 3, while firstFlags goes
                // in untouched between third and fifth.
                int updatedFlags = ComposeRuntime.updateChangedFlags(secondFlags | 1);
                functions.Function1 firstCallback = this.firstCallback;
                functions.Function1 secondCallback = this.secondCallback;
                BatteryLevelsUi.LevelSettingItem((String) first, flag, (String) second, (String) third, firstFlags,
                        (ValueRange) fifth, (String) fourth, firstCallback, secondCallback, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Any arity other than 0 comes here; the constructors only ever set 0 or 1.
            default: {
                integer.intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(firstFlags | 1);
                DealerScreensKt.ContentPanel((ListenerSet) first, (BffRetrofitQualifier) second, (Modifier) third,
                        flag, this.firstCallback, this.secondCallback, (functions.Function1) fourth,
                        (functions.Function1) fifth, composer, updatedFlags, secondFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
