package app.widget;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.dashboard2.ChartData;
import app.ui10.LogUtils;
import app.ui9.ChartLazyList;
import app.viewmodel6.ChartHeader;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * A Compose restart lambda for three widget parts, chosen by which constructor ran: kind 0 redraws
 * StatusWidgetContent.infoRow, kind 1 redraws LogUtils.ErrorScreen, and kind 2 redraws
 * ChartLazyList.ChartSection. Fields typed Object hold different things per kind, and invoke casts
 * them back to match. Each branch forces recomposition by ORing 1 into changedBits before calling
 * updateChangedFlags.
 */
public final class WidgetComposable implements Function2 {
    public final int kind;
    /**
     * The StatusWidgetContent for kind 0; the Modifier for kinds 1 and 2.
     */
    public final Object target;
    public final String title;
    /**
     * A String for kinds 0 and 1; a ChartData for kind 2.
     */
    public final Object subtitle;
    /**
     * A String for kinds 0 and 1; an Integer for kind 2.
     */
    public final Object footer;
    public final boolean enabled;
    /**
     * A String for kinds 0 and 1; the List for kind 2.
     */
    public final Object value;
    /**
     * Despite its name, holds a C2.q_2 for kind 0, the onPrimary Function0 for kind 1, and the
     * ChartHeader for kind 2.
     */
    public final Object modifier;
    /**
     * The Boolean for kind 0, onSecondary for kind 1, and the onSelect Function1 for kind 2.
     */
    public final Object flag;
    public final int changedBits;

    /**
     * For kind 1, the arguments line up with ErrorScreen's parameters, so invoke passes them back
     * in the same order.
     */
    public WidgetComposable(Modifier modifier, String title, String subtitle, String footer, boolean enabled, String value, Function0 onPrimary, Function0 onSecondary, int changedBits) {
        this.kind = 1;
        this.target = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.enabled = enabled;
        this.value = value;
        this.modifier = onPrimary;
        this.flag = onSecondary;
        this.changedBits = changedBits;
    }

    /**
     * For kind 2, the arguments go into fields whose names don't match (chartHeader into modifier,
     * list into value), and ChartSection's call reads them back from those same fields.
     */
    public WidgetComposable(Modifier modifier, ChartHeader chartHeader, String title, ChartData chartData, Integer footer, List list, Function1 onSelect, boolean enabled, int changedBits) {
        this.kind = 2;
        this.target = modifier;
        this.modifier = chartHeader;
        this.title = title;
        this.subtitle = chartData;
        this.footer = footer;
        this.value = list;
        this.flag = onSelect;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    /**
     * For kind 0, the receiver widget goes into target, so infoRow is called on it.
     */
    public WidgetComposable(StatusWidgetContent widget, C2.q_2 modifier, String title, String subtitle, String footer, String value, boolean enabled, Boolean flag, int changedBits) {
        this.kind = 0;
        this.target = widget;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.value = value;
        this.enabled = enabled;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                {
                    ((Integer) changedArg).intValue();
                    // ORing 1 sets the force bit; for example, changedBits 6 becomes 7 before
                    // updateChangedFlags.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    ((StatusWidgetContent) this.target).infoRow((C2.q_2) this.modifier, this.title, (String) this.subtitle, (String) this.footer, (String) this.value, this.enabled, (Boolean) this.flag, composer, updatedFlags);
                    return unit;
                }
            case 1:
                {
                    ((Integer) changedArg).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    LogUtils.ErrorScreen((Modifier) this.target, this.title, (String) this.subtitle, (String) this.footer, this.enabled, (String) this.value, (Function0) this.modifier, (Function0) this.flag, composer, updatedFlags);
                    return unit;
                }
            default:
                {
                    ((Integer) changedArg).getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    Function1 onSelect = (Function1) this.flag;
                    boolean enabled = this.enabled;
                    ChartLazyList.ChartSection((Modifier) this.target, (ChartHeader) this.modifier, this.title, (ChartData) this.subtitle, (Integer) this.footer, (List) this.value, onSelect, enabled, composer, updatedFlags);
                    return unit;
                }
        }
    }
}
