/*
 * Kind 0 sends the partner's phone number to the callback, and every other kind sends its email.
 */
package app.ui4;

import app.account.ServicePartnerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Routes a ServicePartnerInfo field value to a callback (phone/email click).
public final class FieldValueAction implements Function0 {

   /**
    * 0 selects the phone number; any other value, including negatives, selects the email.
    */
   public final int kind;
   // Bound callback
   public final Function1 callback;      // callback (final Function1)
   public final app.account.ServicePartnerInfo source;      // source (final app.account.ServicePartnerInfo)

   public FieldValueAction(final Function1 callback, final app.account.ServicePartnerInfo source, final int kind) {
      this.kind = kind;
      this.callback = callback;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            // The getter runs on each invoke rather than once at construction, and the callback's
            // return value is dropped.
            this.callback.invoke(this.source.getPhoneNumber());
            return Unit.INSTANCE;
         default:
            this.callback.invoke(this.source.getEmail());
            return Unit.INSTANCE;
      }
   }
}
