/*
 * Producer that, when invoked, navigates the outer ApiSession to the DeliveredInspect action and
 * returns Unit.
 */
package app.deeplink5;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import app.flags3.Navigator;
import kotlin.Unit;


public final class DeliveredInspectAction implements Producer {
   public final ApiSession this$0;

   public DeliveredInspectAction(ApiSession outer) {
      this.this$0 = outer;
   }

   @Override
   public Object invoke() {
      // The session is cast to Navigator on the next line, so a session that is not a Navigator
      // fails with ClassCastException.
      ForwardEvent var2 = new ForwardEvent(ActionKind.DeliveredInspect, false, null, false, null, true, 30);
      ((Navigator)this.this$0).navigate(var2);
      return Unit.INSTANCE;
   }
}
