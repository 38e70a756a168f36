/*
 * Compose view meant to sit in a dialog Window and draw whatever composable is stored in its
 * content state. The content starts empty; setComposeContent attaches a parent composition, stores
 * the composable and turns on composition, so it must be called before the view shows anything.
 * Content reads the state, so replacing the composable later recomposes the view.
 */
package app.sheet;

import android.content.Context;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AbstractComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZendaVoComposeDialog extends AbstractComposeView {

  public final Window window;
  public final MutableState content;
  public boolean shouldCreateComposition;

  public ZendaVoComposeDialog(Context context, Window window) {
    super(context);
    this.window = window;
    // Structural equality means setting an equal composable does not trigger recomposition.
    this.content = SnapshotStateKt.mutableStateOf(ZendaVoDefaults.defaultComposable, SnapshotStateKt.structuralEqualityPolicy());
  }

  private Function2 getContent() {
    return (Function2) this.content.getValue();
  }

  private void setContent(Function2 content) {
    this.content.setValue(content);
  }

  @Override
  public final void Content(Composer composer, int changed) {
    Composer composerimpl = composer;
    composerimpl.startRestartGroup(1068872793);
    getContent().invoke(composerimpl, 0);
    ScopeUpdateScope scope = composerimpl.endRestartGroup();
    if (scope != null) {
      // Registers the recompose path: Compose calls this lambda to run Content again, passing
      // changed with bit 0 set.
      scope.updateScope((c, i) -> { Content(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
    }
  }

  @Override
  public boolean getShouldCreateCompositionOnAttachedToWindow() {
    // Stays false until setComposeContent runs, so attaching to a window before then creates no
    // composition.
    return this.shouldCreateComposition;
  }

  // The View of this SDK has a getWindow of its own, so the dialog's window is read by this name.
  public Window getDialogWindow() {
    return this.window;
  }

  public final void setComposeContent(CompositionContext parentComposition, Function2 content) {
    setParentCompositionContext(parentComposition);
    setContent(content);
    this.shouldCreateComposition = true;
    createComposition();
  }
}
