/*
 * Stores one call to ZendaVoContent.Content so Compose can run that composable again. The
 * constructor keeps references to all seventeen content arguments and to two changed-flag words.
 * invoke feeds them back together with the Composer it receives, and it never reads its second
 * argument. Both switch branches make the same call, so variant does not change the outcome.
 */
package app.session4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui9.ZendaVoContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Holds every argument of ZendaVoContent.Content so the call can be replayed later as a
 * two-argument function that takes a Composer.
 */
public final class LaunchAction implements Function2 {
    /**
     * Picks the switch branch in invoke; 0 and every other value lead to the same Content call.
     */
    public final int variant;

    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final CustomDriveAvailability availability;
    public final String title;
    public final Function0 primaryAction;
    public final ChargingViewModel2 viewModel;
    public final OperationRequestStatus status;
    public final Battery battery;
    public final Function1 firstChangeListener;
    public final Function1 secondChangeListener;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public final Function1 thirdChangeListener;
    public final Function1 fourthChangeListener;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final CommissionSpec commissionSpec;
    public final Function2 content;
    /**
     * Compose changed-flag bits for the first group of parameters, as received by the constructor.
     * invoke ORs in 1 before passing them on.
     */
    public final int changed;
    /**
     * Second changed-flag word, for the later parameters; it is passed on without the extra bit.
     */
    public final int changed1;

    public LaunchAction(androidx.compose.ui.Modifier modifier, boolean enabled, CustomDriveAvailability availability, String title, Function0 primaryAction, ChargingViewModel2 viewModel, OperationRequestStatus status, Battery battery, Function1 firstChangeListener, Function1 secondChangeListener, Function0 secondaryAction, Function0 tertiaryAction, Function1 thirdChangeListener, Function1 fourthChangeListener, androidx.compose.foundation.layout.PaddingValues padding, CommissionSpec commissionSpec, Function2 content, int changed, int changed1, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.enabled = enabled;
        this.availability = availability;
        this.title = title;
        this.primaryAction = primaryAction;
        this.viewModel = viewModel;
        this.status = status;
        this.battery = battery;
        this.firstChangeListener = firstChangeListener;
        this.secondChangeListener = secondChangeListener;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.thirdChangeListener = thirdChangeListener;
        this.fourthChangeListener = fourthChangeListener;
        this.padding = padding;
        this.commissionSpec = commissionSpec;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // The first argument must be a Composer, or the cast throws ClassCastException.
                Composer composer = (Composer) obj;
                // OR-ing in 1 sets the lowest bit, which Compose reads as a forced recomposition
                // so the body is not skipped. updateChangedFlags then adjusts each word before it
                // is passed on.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                ZendaVoContent.Content(this.modifier, this.enabled, this.availability, this.title, this.primaryAction, this.viewModel, this.status, this.battery, this.firstChangeListener, this.secondChangeListener, this.secondaryAction, this.tertiaryAction, this.thirdChangeListener, this.fourthChangeListener, this.padding, this.commissionSpec, this.content, composer, updatedChanged, updatedChanged1);
                // Content itself returns nothing, so Unit is returned to fit the Function2
                // contract.
                return Unit.INSTANCE;
            }
            default: {
                // Does exactly what case 0 does, for every variant other than 0.
                Composer composer = (Composer) obj;
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                ZendaVoContent.Content(this.modifier, this.enabled, this.availability, this.title, this.primaryAction, this.viewModel, this.status, this.battery, this.firstChangeListener, this.secondChangeListener, this.secondaryAction, this.tertiaryAction, this.thirdChangeListener, this.fourthChangeListener, this.padding, this.commissionSpec, this.content, composer, updatedChanged, updatedChanged1);
                return Unit.INSTANCE;
            }
        }
    }
}
