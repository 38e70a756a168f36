/*
 * Shows the popup dialog when the sheet reports itself visible and the dialog is not already
 * showing; it never hides the dialog. create ignores the scope argument, since the body uses only
 * the captured sheet and popup.
 */
package app.sheet;

import android.app.Dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DialogVisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {

  public final BottomSheetState owner;
  public final PopupHolder popup;

  public DialogVisibilityEffect(BottomSheetState bottom_sheet_state, PopupHolder popup_holder, Continuation continuation) {
    super(2, continuation);
    this.owner = bottom_sheet_state;
    this.popup = popup_holder;
  }

  public final Continuation create(Object obj, Continuation<?> continuation) {
    return new DialogVisibilityEffect(this.owner, this.popup, continuation);
  }

  public final Object invoke(Object obj, Object obj2) {
    DialogVisibilityEffect dialogvisibilityeffect = (DialogVisibilityEffect) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    dialogvisibilityeffect.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    // When isVisible is false nothing happens, so a dialog already shown stays up.
    if (this.owner.isVisible()) {
      Dialog dialog =  this.popup;
      // The isShowing check keeps repeated runs from calling show on a dialog that is already on
      // screen.
      if (!dialog.isShowing()) {
        dialog.show();
      }
    }
    return Unit.INSTANCE;
  }
}
