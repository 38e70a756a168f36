/*
 * Function2 that replays one of three composables chosen by kind, each taking a resource id, two
 * objects, a boolean and a fourth object. Both constructors fill the same owner, text and extra
 * slots, whose types differ per kind and are restored by casts in invoke. Flags gain bit 0 through
 * updateChangedFlags, and changed passes through unchanged.
 */
package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.billing.session.QuadaRiaScreens;
import app.functions.Function0;
import app.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.text.TextOverflow;
import app.ui.item.ItemLabel;
import app.ui9.DetailText;
import androidx.compose.ui.Modifier;

public final class ComposeValue implements Function2 {
    public final int kind;
    public final int resId;
    /**
     * Forwarded as the boolean argument of every target; both constructors fill it from
     * isModified.
     */
    public final boolean enabled;
    public final int flags;
    public final int changed;
    public final Object owner;
    public final Object text;
    public final Object extra;

    /**
     * Caller picks kind: for 0, owner must be a Function0 and text and extra Strings; for 1, owner
     * an ItemLabel, text a Modifier and extra a TextOverflow; mismatches throw ClassCastException
     * in invoke.
     */
    public ComposeValue(int resId, Object icon, Object value, boolean isModified, Object modifier, int flags, int changed, int kind) {
        this.kind = kind;
        this.resId = resId;
        this.owner = icon;
        this.text = value;
        this.enabled = isModified;
        this.extra = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Fixes kind 2; the name goes to text and the Modifier to owner, the reverse of kind 1's
     * layout.
     */
    public ComposeValue(int resId, String name, Modifier receiver, boolean isModified, TextOverflow owner, int flags, int changed) {
        this.kind = 2;
        this.resId = resId;
        this.text = name;
        this.owner = receiver;
        this.enabled = isModified;
        this.extra = owner;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                QuadaRiaScreens.showTextWithIcon(this.resId, (Function0) this.owner, (String) this.text, this.enabled, (String) this.extra, composer, updatedFlags, this.changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DetailText.DetailWithLabel(this.resId, (ItemLabel) this.owner, (Modifier) this.text, this.enabled, (TextOverflow) this.extra, composer, updatedFlags, this.changed);
                return Unit.INSTANCE;
            }
            // Handles kind 2 and any kind other than 0 or 1.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DetailText.DetailWithText(this.resId, (String) this.text, (Modifier) this.owner, this.enabled, (TextOverflow) this.extra, composer, updatedFlags, this.changed);
                return Unit.INSTANCE;
            }
        }
    }
}
