/*
 * Forwards the outcome of a pairing flow to callbacks: when the state says pairing is being
 * cancelled it calls onCanceled, otherwise when a paired id is present it calls onPaired with that
 * id, and otherwise it does nothing. The callbacks are read from Compose State on each run, so the
 * latest lambdas are used.
 */
package app.zenredor.effects;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CardEffectCollector extends SuspendLambda implements Function2<Object, Object, Object> {

  public final PrivorioPairingUiState state;
  public final State<Function0<Unit>> onCanceled;
  public final State<Function1<String, Unit>> onPaired;

  public CardEffectCollector(PrivorioPairingUiState privorio_pairing_ui_state, MutableState state, MutableState state2, Continuation continuation) {
    super(2, continuation);
    this.state = privorio_pairing_ui_state;
    this.onCanceled = state;
    this.onPaired = state2;
  }

  public final Continuation create(Object obj, Continuation<?> continuation) {
    State state = this.onCanceled;
    State state2 = this.onPaired;
    // The scope argument is ignored; the copy keeps the same state and callback holders.
    return new CardEffectCollector(this.state, (MutableState) state, (MutableState) state2, continuation);
  }

  public final Object invoke(Object obj, Object obj2) {
    CardEffectCollector card_effect_collector = (CardEffectCollector) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    card_effect_collector.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    // Cancelling is checked first, so a state that is both cancelling and holding a paired id only
    // reports the cancel.
    if (this.state.cancelingPairingPrivorio) {
      ((Function0) this.onCanceled.getValue()).invoke();
    } else if (this.state.pairedPrivorioId != null) {
      ((Function1) this.onPaired.getValue()).invoke(this.state.pairedPrivorioId);
    }
    return Unit.INSTANCE;
  }
}
