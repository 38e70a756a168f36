package app.deeplink5;

import app.action3.Producer;
import app.flags3.Navigator;

import Xt.D_2;

public final class ResetAction implements Producer {
   public final ApiSession this$0;

   public ResetAction(ApiSession outer) {
      this.this$0 = outer;
   }

   @Override
   public Object invoke() {
      ((Navigator)this.this$0).reset();
      return D_2.a;
   }
}
