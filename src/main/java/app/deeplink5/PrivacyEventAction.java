/*
 * Producer that asks the outer ConnectionManager to observe an AccountEvent tagged "privacy" and
 * returns whatever observe returns, rather than Unit.
 */
package app.deeplink5;

import app.action3.Producer;
import app.events8.EventType;

import asyncevent.AccountEvent;
import asyncevent.ConnectionManager;

public final class PrivacyEventAction implements Producer {
   public final ConnectionManager this$0;

   public PrivacyEventAction(ConnectionManager outer) {
      this.this$0 = outer;
   }

   @Override
   public Object invoke() {
      return this.this$0.observe(new AccountEvent(EventType.AccountEvent, "privacy", null, null, null, 60));
   }
}
