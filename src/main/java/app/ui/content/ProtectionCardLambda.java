package app.ui.content;

import app.alerts.AlertUtil;

import kotlin.Unit;

import app.battery.maintenance.State;

import app.charging2.LazyProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.screens2.CardDialogKt;

import app.ui9.ButtonRenderer;

import app.ui9.Divider;

import androidx.compose.ui.Modifier;
import app.ui.layout.ComposeJava;
import androidx.compose.ui.res.StringResources_androidKt;
import app.R;


/**
 * Kind 0 draws the two protection-card buttons with texts that depend on isError; any other kind
 * opens the dialog with three remembered providers.
 */
public final class ProtectionCardLambda implements Function2 {
    public final int kind;
    public final boolean isError;

    public ProtectionCardLambda(int kind, boolean isError) {
        this.kind = kind;
        this.isError = isError;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        switch (this.kind) {
            case 0:
                {
                    Composer $composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) != 2 || !((Composer) $composer).getSkipping()) {
                        Modifier modifier = Modifier.Companion;
                        final Composer $composer2 = (Composer) $composer;
                        // The start and end calls must stay paired, because the composer's slot
                        // table relies on the nesting of group keys.
                        $composer2.startReplaceableGroup(1801202638);
                        String localizedString2;
                        if (isError) {
                            $composer2.startReplaceGroup(1846466979); localizedString2 = StringResources_androidKt.stringResource(R.string.protection_card_title_error, $composer2, 0); $composer2.endReplaceGroup();
                        } else {
                            // This branch runs only when isError is false, so the throw on the
                            // next line is never reached.
                            if (isError) {
                                throw AlertUtil.configureAndCreate(1846463946, $composer2, false);
                            }
                            $composer2.startReplaceGroup(1846470051); localizedString2 = StringResources_androidKt.stringResource(R.string.protection_card_title, $composer2, 0); $composer2.endReplaceGroup();
                        }
                        $composer2.endReplaceableGroup();
                        ButtonRenderer.render(6, modifier, localizedString2, $composer);
                        // Places a 20-unit spacer between the primary and secondary buttons.
                        Divider.draw(ComposeJava.height(modifier, 20), $composer);
                        $composer2.startReplaceableGroup(-1149210602);
                        String stringResource2;
                        if (isError) {
                            $composer2.startReplaceGroup(-1370909017); stringResource2 = StringResources_androidKt.stringResource(R.string.protection_card_message_error, $composer2, 0); $composer2.endReplaceGroup();
                        } else {
                            if (isError) {
                                throw AlertUtil.configureAndCreate(-1370911930, $composer2, false);
                            }
                            $composer2.startReplaceGroup(-1370906073); stringResource2 = StringResources_androidKt.stringResource(R.string.protection_card_message, $composer2, 0); $composer2.endReplaceGroup();
                        }
                        $composer2.endReplaceableGroup();
                        ButtonRenderer.renderSecondary(6, modifier, stringResource2, $composer);
                    } else {
                        ((Composer) $composer).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) != 2 || !((Composer) $composer).getSkipping()) {
                        State state = new State();
                        final Composer $composer2 = (Composer) $composer;
                        $composer2.startReplaceableGroup(1758211827);
                        // The first composition finds EMPTY here, creates the provider and stores
                        // it; later recompositions reuse the stored instance.
                        Object initialQuery = $composer2.rememberedValue();
                        final Object empty = Composer.Companion.getEmpty();
                        if (initialQuery == empty) {
                            initialQuery = new LazyProvider(25);
                            $composer2.updateRememberedValue(initialQuery);
                        }
                        Function0 filterExpression = (Function0) initialQuery;
                        // Each remembered slot has its own group key, so the three providers stay
                        // separate even though they are built the same way.
                        $composer2.endReplaceableGroup(); $composer2.startReplaceableGroup(1758212819); Object skipQuery = $composer2.rememberedValue();
                        if (skipQuery == empty) {
                            skipQuery = new LazyProvider(25);
                            $composer2.updateRememberedValue(skipQuery);
                        }
                        final Function0 onSkip = (Function0) skipQuery;
                        $composer2.endReplaceableGroup(); $composer2.startReplaceableGroup(1758213779); Object activateQuery = $composer2.rememberedValue();
                        if (activateQuery == empty) {
                            activateQuery = new LazyProvider(25);
                            $composer2.updateRememberedValue(activateQuery);
                        }
                        final Function0 onActivate = (Function0) activateQuery;
                        $composer2.endReplaceableGroup();
                        // The two trailing ints are changed and default masks for
                        // showDialogContent; they have to be kept in step with its parameter list.
                        CardDialogKt.showDialogContent(state, "Play Protection Card", isError, false, filterExpression, onSkip, onActivate, Modifier.Companion, $composer2, 14377008, 8);
                    } else {
                        ((Composer) $composer).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
