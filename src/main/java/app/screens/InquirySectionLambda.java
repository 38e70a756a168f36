/*
 * Runs one inquiry summary section again with a stored contact-details state and action. Kinds 0
 * and 1 show contact details, 2 and 3 the model section, and any other value the date and time
 * section.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.contact.ContactDetailsUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class InquirySectionLambda implements Function2 {

  public final int flags;
  public final int kind;
  /**
   * The state passed as the first argument to whichever section runs.
   */
  public final ContactDetailsUiState source;
  public final Function0 action;


  public InquirySectionLambda(ContactDetailsUiState source, Function0 action, int flags, int kind) {
    this.kind = kind;
    this.source = source;
    this.action = action;
    this.flags = flags;
  }


  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    int kind = this.kind;
    Composer composer = (Composer) rawComposer;

    ((Integer) rawChanged).intValue();
    // Paired kinds share a branch, so moving between 0 and 1, or between 2 and 3, leaves the call
    // unchanged.
    switch (kind) {
      case 0:
      case 1: {
        // Example: stored flags 0 become 1 before the runtime update. The flags come from the
        // field, not from rawChanged.
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        InquirySummarySections.contactDetailsSection(source, action, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 2:
      case 3: {
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        InquirySummarySections.modelSection(source, action, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      default: {
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        InquirySummarySections.dateAndTimeSection(source, action, composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
