package app.ui.content;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.quavomex.QuavoMexKt;

import app.map2.MapComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.lambdas.MessagesScreen;

import app.ui10.ComposeScreens;

import app.ui9.OnboardingScreens;

import app.ui9.ServiceComposables;

import java.util.List;

/**
 * Restart lambda for list-style composables: kind 0 to 5 select a specific screen and any larger
 * value falls to the default branch, which is MarkersContent.
 */
public final class ComposeSectionLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 callback;
    public final int changedBits;

    public ComposeSectionLambda(List items, Function1 callback, int changedBits, int kind) {
        this.kind = kind;
        // The list is passed through unchanged to every branch, so this class does nothing of its
        // own on an empty or null list.
        this.items = items;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        switch (this.kind) {
            case 0:
                {
                    Composer $composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    // Bit 0 is set on every restart so that the callee recomposes, while the other
                    // captured bits keep their stability information.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    OnboardingScreens.ItemList(this.items, this.callback, $composer, changed);
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    Composer $composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    MessagesScreen.MessageList(this.items, this.callback, $composer, changed);
                    return Unit.INSTANCE;
                }

            case 2:
                {
                    Composer $composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    ServiceComposables.showServiceList(this.items, this.callback, $composer, changed);
                    return Unit.INSTANCE;
                }

            case 3:
                {
                    Composer $composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    QuavoMexKt.FiltersRow(this.items, this.callback, $composer, changed);
                    return Unit.INSTANCE;
                }

            case 4:
                {
                    Composer $composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    QuavoMexKt.HistoryList(this.items, this.callback, $composer, changed);
                    return Unit.INSTANCE;
                }

            case 5:
                {
                    Composer $composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    ComposeScreens.DealerList(this.items, this.callback, $composer, changed);
                    return Unit.INSTANCE;
                }

            default:
                {
                    Composer $composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    // Any kind outside 0 to 5 reaches this branch, including negative values.
                    MapComposables.MarkersContent(this.items, this.callback, $composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
