/*
 * Restart lambda for ScreenRhoContent.ListScreenContent. It captures the load state, the
 * BffRetrofitQualifier receiver, three actions, four item and filter callbacks, and one
 * changed-flags word. When Compose invokes it with a composer, it calls ListScreenContent again
 * with them. Both variant branches run the same call.
 */
package app.ui.screens2;

import kotlin.Unit;

import media.BffRetrofitQualifier;

import app.screens2.ScreenRhoContent;
import app.session6.LoadState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarLambda implements Function2 {
    /**
     * Set from the last constructor argument; both branches behave the same.
     */
    public final int variant;
    public final LoadState $state;
    /**
     * Receiver of ListScreenContent, passed as its second argument.
     */
    public final BffRetrofitQualifier $this_ListScreenContent;
    public final Function0 $onBack;
    public final Function0 $onRefresh;
    public final Function0 $onAdd;
    public final Function1 $onItemClick;
    public final Function1 $onItemLongClick;
    public final Function1 $onQueryChange;
    public final Function1 $onFilterChange;
    /**
     * Changed flags from the original call; the restart sets their lowest bit and passes them
     * through updateChangedFlags.
     */
    public final int $changed;

    /**
     * The second-to-last int is the flags word and the last is the variant; swapping them would
     * change both values.
     */
    public ToolbarLambda(LoadState loadState, BffRetrofitQualifier bffRetrofitQualifier, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i, int i2) {
        this.variant = i2;
        this.$state = loadState;
        this.$this_ListScreenContent = bffRetrofitQualifier;
        this.$onBack = function0;
        this.$onRefresh = function02;
        this.$onAdd = function03;
        this.$onItemClick = function1;
        this.$onItemLongClick = function12;
        this.$onQueryChange = function13;
        this.$onFilterChange = function14;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iE0 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Function1 function1 = this.$onQueryChange;
                Function1 function12 = this.$onFilterChange;
                // Arguments must stay in ListScreenContent's parameter order, with the composer
                // and the flags last.
                ScreenRhoContent.ListScreenContent(this.$state, this.$this_ListScreenContent, this.$onBack, this.$onRefresh, this.$onAdd, this.$onItemClick, this.$onItemLongClick, function1, function12, composer, iE0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iE0 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Function1 function1 = this.$onQueryChange;
                Function1 function12 = this.$onFilterChange;
                ScreenRhoContent.ListScreenContent(this.$state, this.$this_ListScreenContent, this.$onBack, this.$onRefresh, this.$onAdd, this.$onItemClick, this.$onItemLongClick, function1, function12, composer, iE0);
                return Unit.INSTANCE;
            }
        }
    }
}
