/*
 * Producer that, when invoked, navigates the outer ApiSession to the ForceUpdate action and
 * returns Unit.
 */
package app.deeplink5;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import app.flags3.Navigator;
import kotlin.Unit;


public final class ForceUpdateAction implements Producer {
   public final ApiSession this$0;

   public ForceUpdateAction(ApiSession outer) {
      this.this$0 = outer;
   }

   @Override
   public Object invoke() {
      // Unlike the sibling actions, this passes true as the second argument, false as the sixth
      // and 60 as the last.
      ForwardEvent var2 = new ForwardEvent(ActionKind.ForceUpdate, true, null, false, null, false, 60);
      ((Navigator)this.this$0).navigate(var2);
      return Unit.INSTANCE;
   }
}
