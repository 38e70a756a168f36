package app.compose.wrappers;

import app.ui.session.FilterState;

import app.ui10.TodoDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final FilterState $allFilters;
    public final Function0 $onClick;
    public final Function1 $bottomBar;
    public final Function1 $onDismiss;
    public final Function0 $summary;
    public final Function0 $onReset;
    /**
     * The caller's changed mask is kept unchanged here; invoke sets its lowest bit at call time,
     * so a mask of 4 is passed as updateChangedFlags(5).
     */
    public final int $$changed;

    /**
     * The int i is the changed mask, and variant is the last parameter; every argument is stored
     * as given.
     */
    public ContentLambda(FilterState filterState, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function0 function03, int i, int variant) {
        this.variant = variant;
        this.$allFilters = filterState;
        this.$onClick = function0;
        this.$bottomBar = function1;
        this.$onDismiss = function12;
        this.$summary = function02;
        this.$onReset = function03;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer, or the cast below throws. Its value is not used,
        // because the stored mask is passed instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        FilterState filterState = this.$allFilters;
        Function0 function0 = this.$onClick;
        Function1 function1 = this.$bottomBar;
        Function1 function12 = this.$onDismiss;
        Function0 function02 = this.$summary;
        Function0 function03 = this.$onReset;
        TodoDetailScreenKt.TodoDetailScaffold(filterState, function0, function1, function12, function02, function03, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
