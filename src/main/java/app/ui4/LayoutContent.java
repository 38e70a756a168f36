/*
 * Re-invokes CursorUtil.showCursor with a captured start, end and changed value whenever the
 * Compose runtime calls it with a Composer. The incoming Integer is only cast, and the stored
 * flags get bit 0 set before updateChangedFlags processes them.
 */
package app.ui4;

import app.ui10.CursorUtil;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutContent implements Function2 {

    public final int start;

    public final int end;

    public final int changed;

    public LayoutContent(int i, int i2, int i3) {
        this.start = i;
        this.end = i2;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CursorUtil.showCursor(this.start, this.end, (Composer) obj, updatedChanged);
        return Unit.INSTANCE;
    }
}
