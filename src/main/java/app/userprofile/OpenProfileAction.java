/*
 * Producer that casts its ProfileNavigator to Navigator and navigates to the UserProfile action
 * kind, returning Unit.
 */
package app.userprofile;

import kotlin.Unit;
import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;

public final class OpenProfileAction implements Producer {
   public final ProfileNavigator navigator;

   public OpenProfileAction(ProfileNavigator navigator) {
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      Navigator target = (Navigator)this.navigator;
      // A null navigator throws NullPointerException here, since the cast above lets null through.
      target.getClass();
      target.navigate(ActionKind.UserProfile);
      return Unit.INSTANCE;
   }
}
