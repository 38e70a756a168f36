/*
 * Restart block that re-runs one of four composables with a stored Modifier and two ints, chosen
 * by kind. Kinds 0 and 1 call MapsSection, kind 2 calls showCountRow, kind 3 calls StatusIcon, and
 * kind 4 or any other value calls ToolbarRenderer.render. The Integer argument is unboxed and
 * otherwise unused.
 */
package app.ui.compose3;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.screens2.ComposableScreens;

import app.ui10.StatsSection;
import app.ui10.ToolbarRenderer;
import app.ui10.UrlLinksView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IndexedRenderer implements Function2 {
    public final Modifier content;
    public final int flags;
    public final int index;
    public final int kind;

    /**
     * The two constructors differ only in whether the int or the Modifier comes first; both fill
     * index, content, flags and kind alike.
     */
    public IndexedRenderer(int i, Modifier modifier, int i2, int i3) {
        this.kind = i3;
        this.index = i;
        this.content = modifier;
        this.flags = i2;
    }

    public IndexedRenderer(Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.content = modifier;
        this.index = i;
        this.flags = i2;
    }

    @Override // Function2
    public final Object invoke(Object left, Object right) {
        int i = this.kind;
        Composer p = (Composer) left;
        Integer num = (Integer) right;
        switch (i) {
            case 0:
                num.intValue();
                // For kinds 0 to 3, flags with bit 0 set becomes the changed word and index is
                // passed first; for example, flags 8 yields 9 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposableScreens.MapsSection(this.index, updateChangedFlags, this.content, p);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposableScreens.MapsSection(this.index, updateChangedFlags2, this.content, p);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                StatsSection.showCountRow(this.index, updateChangedFlags3, this.content, p);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                UrlLinksView.StatusIcon(this.index, updateChangedFlags4, this.content, p);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                // Kind 4 and the default branch swap the roles: index supplies the changed word
                // (index | 1), and flags is passed raw as the second argument to render.
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ToolbarRenderer.render(updateChangedFlags5, this.flags, this.content, p);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ToolbarRenderer.render(updateChangedFlags6, this.flags, this.content, p);
                return Unit.INSTANCE;
        }
    }
}
