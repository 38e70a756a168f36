/*
 * Producer that sets the outer client's FlagStore _enabled state flow to TRUE and returns Unit;
 * the value written is TRUE whatever the flow held before.
 */
package app.deeplink5;

import app.action3.Producer;
import app.flags3.FlagStore;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;


public final class ToggleFlagAction implements Producer {
   public final ApiClient2 this$0;

   public ToggleFlagAction(ApiClient2 outer) {
      this.this$0 = outer;
   }

   @Override
   public Object invoke() {
      Unit var1 = Unit.INSTANCE;
      MutableStateFlow state = ((FlagStore)this.this$0)._enabled;
      state.setValue(Boolean.TRUE);
      return var1;
   }
}
