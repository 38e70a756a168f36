/*
 * Producer that calls setFlag on the outer session, cast to Navigator, and returns Unit.
 */
package app.deeplink5;

import app.action3.Producer;
import app.flags3.Navigator;
import kotlin.Unit;


public final class SetFlagAction implements Producer {
   public final ApiSession this$0;

   public SetFlagAction(ApiSession outer) {
      this.this$0 = outer;
   }

   @Override
   public Object invoke() {
      Unit var3 = Unit.INSTANCE;
      // Every invocation passes the same value, true; none passes false.
      boolean var2 = true;
      ((Navigator)this.this$0).setFlag(var2);
      return var3;
   }
}
