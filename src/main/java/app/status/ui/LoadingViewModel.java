package app.status.ui;

import app.auth.FinishLoginAction;
import app.auth.ValueGetter;
import app.state5.BaseViewModel;

/**
 * Starts from a SuccessState of three empty strings until real values replace it.
 */
public final class LoadingViewModel extends BaseViewModel<SuccessState> {

   public final ValueGetter source;
   public final FinishLoginAction mapper;

   public LoadingViewModel(ValueGetter source, FinishLoginAction mapper) {
      super(new SuccessState("", "", ""));
      this.source = source;
      this.mapper = mapper;
   }

   /** Shows the success message that the source holds (title, text and button label). */
   public final void confirm() {
      new app.auth2.SuccessMessageAction(this).run();
   }

   /** The button: closes the screen, login being done. */
   public final void onConfirm() {
      mapper.invoke();
   }
}
