package app.compose3;

import java.util.List;

import androidx.compose.ui.Modifier;
import app.ui9.ChartLazyList;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TextComposable implements Function2 {
    public final int id;
    public final Modifier modifier;
    public final String text;
    public final List items;
    public final boolean flag;
    public final int changed;

    /**
     * Overloads are told apart by argument order: modifier first selects ChartLazyList, list first
     * selects ImageGrid.
     */
    public TextComposable(Modifier modifier, String str, List list, boolean z, int i) {
        this.id = 1;
        this.modifier = modifier;
        this.text = str;
        this.items = list;
        this.flag = z;
        this.changed = i;
    }

    public TextComposable(List list, String str, Modifier modifier, boolean z, int i) {
        this.id = 0;
        this.items = list;
        this.text = str;
        this.modifier = modifier;
        this.flag = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int intValue = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                boolean z = this.flag;
                List list = this.items;
                // ImageGrid takes flags first and the flag last, differing from the field order.
                ComposeUtils.ImageGrid(intValue, modifier, this.text, list, composer, z);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 1 forces the restarted chart to recompose.
                ChartLazyList.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.modifier, this.text, this.items, composer2, this.flag);
                return Unit.INSTANCE;
        }
    }
}
