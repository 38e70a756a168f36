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
      D_2 var3 = Unit.INSTANCE;
      // The unit value is cast to Boolean here, so this line throws a ClassCastException whenever
      // it runs.
      boolean var2 = ((Boolean) (Object) var3).booleanValue();
      ((Navigator)this.this$0).setFlag(var2);
      return var3;
   }
}
