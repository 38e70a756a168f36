/*
 * View model that holds pairing screen state in a MutableStateFlow, exposes it read-only through
 * stateHolder, and creates its events object lazily on first access.
 */
package app.zendavo.addcard;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.compose.LambdaDispatcher;

import app.payment.PaymentFunctionReference;

import app.ui.theme2.ValueFactory;

import app.bridge.FirmwareUpdateScreenKt;

import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Lazy;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairingViewModel extends ViewModel {
    public final Function1 scope;
    public final Function2 savedState;
    public final MutableStateFlow stateFlow;
    public final StateFlow stateHolder;
    public final Lazy events;

    public PairingViewModel(
            LambdaDispatcher scope,
            PaymentFunctionReference savedState,
            boolean paid,
            String userAlreadyHasZendaVo
    ) {
        this.scope = scope;
        this.savedState = savedState;
        // The two trailing flags depend on paid and on whether userAlreadyHasZendaVo is null,
        // never on its contents. The first is true only when unpaid with a non-null string. The
        // second is true when paid matches non-null, e.g. paid with a string, or unpaid with null.
        this.stateFlow = FlowUtils.createStateFlow(
                new AddZendaVoUiState(
                        "",
                        false,
                        false,
                        false,
                        !paid && userAlreadyHasZendaVo != null,
                        (userAlreadyHasZendaVo != null || !paid) && (userAlreadyHasZendaVo == null || paid)
                )
        );
        this.stateHolder = FlowKt.asStateFlow(stateFlow);
        this.events = FirmwareUpdateScreenKt.createUnsafeLazy(
                new ValueFactory(3)
        );
    }
}
