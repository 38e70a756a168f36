/*
 * Renders a clickable paged card for the composer. It skips when the changed mask and the composer
 * allow it. Otherwise it remembers a page source keyed on the list instance, reads a height and an
 * interaction source, and passes them with the click handler and a page renderer to
 * StepIndicators.StepAnimation. The list feeds both the remembered ListItemsLambda and the
 * PagerPageRenderer, while count goes with the source into the first StepAnimation argument.
 */
package app.actions;

import kotlin.Unit;
import app.theme2.Dimensions;
import app.theme2.SurfaceStyle;
import app.ui9.StepIndicators;
import app.vehicle.ui.ListItemsLambda;
import app.vehicle.ui.PagerPageRenderer;
import app.compose3.ComposeNavHelper;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Clickable paged card content: remembers the page source for {@code list} and an interaction
 * source, then renders {@link StepIndicators#StepAnimation}.
 */
public final class ListCardContent implements Function2 {
    public final int count;
    public final List list;
    public final Modifier modifier;
    public final Function0 onClick;

    public ListCardContent(int count, List list, Modifier modifier, Function0 onClick) {
        this.count = count;
        this.list = list;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int key1 = ((Number) changed).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping. Any other mask falls through and renders.
        if ((key1 & 3) == 2) {
            Composer impl = (Composer) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Composer group = (Composer) composer;
        // Each remembered lookup is bracketed by its own replace group, so its slot stays in a
        // fixed position across recompositions.
        group.startReplaceGroup(1685523878);
        // A different list instance, judged by changedInstance, rebuilds the ListItemsLambda. The
        // Composer.Companion empty sentinel covers the first composition, when nothing has been
        // stored yet.
        boolean invalid = group.changedInstance(list);
        Object rememberedValue = group.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (invalid || rememberedValue == empty) {
            rememberedValue = new ListItemsLambda(1, list);
            group.updateRememberedValue(rememberedValue);
        }
        Function0 source = (Function0) rememberedValue;
        group.endReplaceGroup();
        compose.saver.E_2 itemContentFactory = compose.saver.I_2.a(count, 2, source, group);
        // The height is the medium dimension from the current SurfaceStyle composition local and
        // is passed to StepAnimation.
        float height = ((Dimensions) group.consume(SurfaceStyle.style)).medium;
        group.startReplaceGroup(1685530110);
        Object remembered = group.rememberedValue();
        // Reuses the slot's stored value when there is one; otherwise
        // ComposeNavHelper.rememberInteractionSource supplies the interaction source.
        Z.m_2 interactionSource =
                (Z.m_2) (remembered == empty ? ComposeNavHelper.rememberInteractionSource(group) : remembered);
        group.endReplaceGroup();
        // The same interaction source and onClick go into the modifier wrapper, and the page
        // renderer receives the same list that backs the page source.
        StepIndicators.StepAnimation(
                itemContentFactory,
                androidx.compose.foundation.a_2.d(
                        modifier,
                        interactionSource,
                        null,
                        false,
                        null,
                        onClick,
                        28),
                null,
                null,
                0,
                height,
                null,
                null,
                false,
                false,
                null,
                null,
                C0.g_2.d(804182448, new PagerPageRenderer(1, list), group),
                group,
                0,
                384,
                4060);
        return Unit.INSTANCE;
    }
}
