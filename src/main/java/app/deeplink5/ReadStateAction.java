/*
 * Producer that returns the outer session's current state field, read through a Navigator cast
 * each time it is invoked.
 */
package app.deeplink5;

import app.action3.Producer;
import app.flags3.Navigator;

public final class ReadStateAction implements Producer {
   public final ApiSession this$0;

   public ReadStateAction(ApiSession outer) {
      this.this$0 = outer;
   }

   @Override
   public Object invoke() {
      return ((Navigator)this.this$0).state;
   }
}
