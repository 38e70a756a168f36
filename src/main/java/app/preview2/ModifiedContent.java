/*
 * Renders one of eight composables chosen by caseIndex, each given the stored modifier, the stored
 * action, a composer and changed flags derived from the stored flags. Every branch computes its
 * flags the same way, and only the target composable and its argument order differ. Cases 2 and 3
 * call the same dialog composable. Case 1 needs the modifier to be a HorizontalAlignElement.
 */
package app.preview2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import app.scanner.compose.ScannerComposablesKt;

import app.screens2.ComposeDialogs;

import app.ui.theme.VehicleStatusCardKt;

import app.ui10.ActionContent;

import app.ui9.ChargeLimitComposables;
import app.ui9.FeedbackScreens;
import app.ui9.ScreenFunctions;
import app.ui9.TripStatisticsScreensKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * A {@code Function2} that renders a composable taking a {@code Modifier} and an action,
 * selected by {@code caseIndex}.
 */
public final class ModifiedContent implements Function2 {
    /**
     * The action passed to the rendered composable.
     */
    public final Function0 content;
    /**
     * The modifier passed to the rendered composable.
     */
    public final Modifier modifier;
    /**
     * The changed flags passed on to the rendered composable.
     */
    public final int variant;
    /**
     * Selects which composable is rendered.
     */
    public final int caseIndex;

    /**
     * This constructor takes the modifier first. Apart from argument order it fills the same four
     * fields as the other constructor, so either one can build any case.
     */
    public ModifiedContent(Modifier modifier, Function0 content, int variant, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.content = content;
        this.variant = variant;
    }

    /**
     * This constructor fills the same fields as the modifier-first constructor, but takes the
     * action first.
     */
    public ModifiedContent(Function0 content, Modifier modifier, int variant, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.modifier = modifier;
        this.variant = variant;
    }

    /**
     * Renders the composable selected by {@code caseIndex}.
     *
     * @param composer The composer to render with.
     * @param i        The changed flags of the caller.
     * @return The singleton instance of {@link Unit}.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        // Values 0 to 7 pick fixed branches. Any other value, including a negative one, falls to
        // the default branch, which renders ChargeLimitComposables.DetailsButton.
        switch(this.caseIndex) {
            case 0: {
                // The stored flags with the lowest bit set go through updateChangedFlags, so a
                // stored variant of 6 becomes 7 before the call. The caller's i is not used for
                // this.
                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.variant | 1);
                Function0 innerLambda = this.content;
                Modifier modifier = this.modifier;
                Composer composer0 = (Composer)composer;

                ((Integer) i).intValue();
                // The caller's i is only unboxed, which throws if it is null or not an Integer.
                // FuelPriceCard takes the flags first, then the modifier, the action and the
                // composer.
                TripStatisticsScreensKt.FuelPriceCard(composeFlags, modifier, innerLambda, composer0);

                return Unit.INSTANCE;
            }
            case 1: {
                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.variant | 1);
                Function0 innerLambda = this.content;
                // The cast throws ClassCastException unless this instance was built with a
                // HorizontalAlignElement as its modifier, so case 1 works only with such a
                // modifier.
                HorizontalAlignElement alignment = (HorizontalAlignElement) this.modifier;
                Composer composer1 = (Composer)composer;

                ((Integer) i).getClass();
                // Unlike every other branch, AlignedActionButton takes the changed flags last.
                ScannerComposablesKt.AlignedActionButton(alignment, innerLambda, composer1, composeFlags);

                return Unit.INSTANCE;
            }
            case 2: {
                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.variant | 1);
                Function0 innerLambda = this.content;
                Modifier modifier = this.modifier;
                Composer composer2 = (Composer)composer;

                ((Integer) i).getClass();
                // Cases 2 and 3 make the same DialogWithViewModel call with identical arguments,
                // so both render the same thing.
                ComposeDialogs.DialogWithViewModel(composeFlags, modifier, innerLambda, composer2);

                return Unit.INSTANCE;
            }
            case 3: {
                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.variant | 1);
                Function0 innerLambda = this.content;
                Modifier modifier = this.modifier;
                Composer composer3 = (Composer)composer;

                ((Integer) i).getClass();
                ComposeDialogs.DialogWithViewModel(composeFlags, modifier, innerLambda, composer3);

                return Unit.INSTANCE;
            }
            case 4: {
                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.variant | 1);
                Function0 innerLambda = this.content;
                Modifier modifier3 = this.modifier;
                Composer composer4 = (Composer)composer;

                ((Integer) i).getClass();
                VehicleStatusCardKt.NoDataContent(composeFlags, modifier3, innerLambda, composer4);

                return Unit.INSTANCE;
            }
            case 5: {
                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.variant | 1);
                Function0 innerLambda = this.content;
                Modifier modifier4 = this.modifier;
                Composer composer5 = (Composer)composer;

                ((Integer) i).getClass();
                // ActionContent.render takes the same order as the other branches outside case 1:
                // flags, modifier, action, composer.
                ActionContent.render(composeFlags, modifier4, innerLambda, composer5);

                return Unit.INSTANCE;
            }
            case 6: {
                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.variant | 1);
                Function0 innerLambda = this.content;
                Modifier modifier5 = this.modifier;
                Composer composer6 = (Composer)composer;

                ((Integer) i).intValue();
                // As in case 0, i is unboxed with intValue rather than checked with getClass. Both
                // forms throw on a null or non-Integer value.
                FeedbackScreens.RpaFullscreenNotice(composeFlags, modifier5, innerLambda, composer6);

                return Unit.INSTANCE;
            }
            case 7: {
                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.variant | 1);
                Function0 innerLambda = this.content;
                Modifier modifier6 = this.modifier;
                Composer composer7 = (Composer)composer;

                ((Integer) i).getClass();
                ScreenFunctions.drawProductBoardLinkButton(composeFlags, modifier6, innerLambda, composer7);

                return Unit.INSTANCE;
            }
            default: {
                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.variant | 1);
                Function0 innerLambda = this.content;
                Modifier modifier7 = this.modifier;
                Composer composer8 = (Composer)composer;

                ((Integer) i).getClass();
                ChargeLimitComposables.DetailsButton(composeFlags, modifier7, innerLambda, composer8);

                return Unit.INSTANCE;
            }
        }
    }
}
