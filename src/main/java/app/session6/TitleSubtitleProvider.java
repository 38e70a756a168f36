/*
 * Function0 that builds an InfoMessage from a title and body string resource pair chosen by index,
 * for RouteListViewModel's two Lazy messages. Index 0 gives the message applyState shows for an
 * empty user list; any other index gives the one shown with an error.
 */
package app.session6;

import app.polling.AndroidResources;
import app.resources.StringResource;
import kotlin.jvm.functions.Function0;

public final class TitleSubtitleProvider implements Function0 {
   public final int index;
   public final RouteListViewModel viewModel;

   public TitleSubtitleProvider(RouteListViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      InfoMessage message;
      String title;
      String body;
      // Any index other than 0 takes the second pair; RouteListViewModel creates instances only
      // with 0 and 1.
      switch(this.index) {
      case 0:
         StringResource emptyResources = this.viewModel.stringProvider;
         // The empty argument arrays mean the strings get no format arguments.
         Object[] emptyArgs = new Object[0];
         // stringProvider must be an AndroidResources, or this cast throws ClassCastException.
         title = ((AndroidResources)emptyResources).getString(2131886837, emptyArgs);
         emptyArgs = new Object[0];
         body = ((AndroidResources)this.viewModel.stringProvider).getString(2131886836, emptyArgs);
         message = new InfoMessage(title, body);
         break;
      default:
         StringResource errorResources = this.viewModel.stringProvider;
         Object[] errorArgs = new Object[0];
         title = ((AndroidResources)errorResources).getString(2131886824, errorArgs);
         errorArgs = new Object[0];
         body = ((AndroidResources)this.viewModel.stringProvider).getString(2131886823, errorArgs);
         message = new InfoMessage(title, body);
      }

      return message;
   }
}
