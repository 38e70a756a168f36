/*
 * Producer that calls reset on the outer session, cast to Navigator, and returns Unit; each invoke
 * makes a fresh reset call.
 */
package app.deeplink5;

import app.action3.Producer;
import app.flags3.Navigator;
import kotlin.Unit;


public final class ResetAction implements Producer {
   public final ApiSession this$0;

   public ResetAction(ApiSession outer) {
      this.this$0 = outer;
   }

   @Override
   public Object invoke() {
      ((Navigator)this.this$0).reset();
      return Unit.INSTANCE;
   }
}
