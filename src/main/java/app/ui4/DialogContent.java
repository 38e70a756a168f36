/*
 * Re-invokes BadgeCarouselKt.BadgeContent with the badge state and five click callbacks captured
 * at construction. The Compose runtime calls invoke with a Composer and an Integer. Only the
 * Integer's type is checked: the captured changed value, after updateChangedFlags adjusts it, is
 * what gets forwarded, together with the stored defaults value.
 */
package app.ui4;

import app.account.BadgeUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {

    public final int kind;

    public final BadgeUiState state;

    public final Function0 onFirstClick;

    public final Function0 onSecondClick;

    public final Function1 onItemClick;

    public final Function0 onThirdClick;

    public final Function0 onFourthClick;

    public final int changed;

    public final int defaults;

    /**
     * The three trailing ints come in the order changed, defaults, kind; because they share a
     * type, the compiler cannot catch them being passed in the wrong order.
     */
    public DialogContent(BadgeUiState badgeUiState, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, int i, int i2, int i3) {
        this.kind = i3;
        this.state = badgeUiState;
        this.onFirstClick = function0;
        this.onSecondClick = function02;
        this.onItemClick = function1;
        this.onThirdClick = function03;
        this.onFourthClick = function04;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both cases make the same call with the same arguments, so every kind value gives the
        // same result.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // ORing in 1 sets the lowest bit of the captured flags before updateChangedFlags
                // rewrites them; for example, a stored changed of 6 goes in as 7.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BadgeUiState badgeUiState = this.state;
                BadgeCarouselKt.BadgeContent(badgeUiState, this.onFirstClick, this.onSecondClick, this.onItemClick, this.onThirdClick, this.onFourthClick, (Composer) obj, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BadgeUiState badgeUiState2 = this.state;
                BadgeCarouselKt.BadgeContent(badgeUiState2, this.onFirstClick, this.onSecondClick, this.onItemClick, this.onThirdClick, this.onFourthClick, (Composer) obj, updatedChanged2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
