/*
 * Callback that sets the shared state to false and then sends onEvent an OnElliHyperLinkClick that
 * carries the model's app hyperlink. The variant is checked, but both branches run the same steps.
 */
package app.privorio.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import app.viewmodel7.OnElliHyperLinkClick;
import app.viewmodel7.PrivorioSettingsUiState;

/** Closes the dialog and sends the hyperlink click event; both variants do the same. */
public final class StateUpdateAction implements Function0 {
  public final int variant;

  public final MutableState state;

  public final Function1 onEvent;

  public final PrivorioSettingsUiState model;

  public StateUpdateAction(MutableState state, Function1 onEvent, PrivorioSettingsUiState model,
      int variant) {
    this.variant = variant;
    this.state = state;
    this.onEvent = onEvent;
    this.model = model;
  }

  @Override
  public final Object invoke() {
    if (this.variant != 0) {
      this.state.setValue(Boolean.FALSE);
      // The link is read, at click time, from the model this callback stored when it was built,
      // not from any newer model instance.
      final OnElliHyperLinkClick event = new OnElliHyperLinkClick(this.model.getElliAppHyperLink());
      this.onEvent.invoke(event);
      return Unit.INSTANCE;
    } else {
      this.state.setValue(Boolean.FALSE);
      final OnElliHyperLinkClick event = new OnElliHyperLinkClick(this.model.getElliAppHyperLink());
      this.onEvent.invoke(event);
      return Unit.INSTANCE;
    }
  }
}
