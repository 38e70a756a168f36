package app.zenredor.styles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.subscription2.ContentState;

/**
 * Zero-argument callback that sends a fixed event to handler, chosen by caseIndex: the case that
 * callers build (2, the follow-up upgrade CTA of the subscription overview, which sends
 * ContentState.SECONDARY) as the full dispatcher runs it; any other case throws.
 */
public final class EffectDispatcher implements Function0 {

  public final int caseIndex;
  public final Function1 handler;

  public EffectDispatcher(int caseIndex, Function1 handler) {
    this.caseIndex = caseIndex;
    this.handler = handler;
  }

  @Override
  public final Object invoke() {
    switch (this.caseIndex) {
      case 2:
        ContentState contentstatec = ContentState.SECONDARY;
        this.handler.invoke(contentstatec);
        return Unit.INSTANCE;
      default:
        throw new IllegalStateException("EffectDispatcher case " + this.caseIndex + " is built nowhere");
    }
  }
}
