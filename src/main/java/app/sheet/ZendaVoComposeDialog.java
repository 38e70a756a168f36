package app.sheet;

import android.content.Context;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.window.ContentRestartLambda;
import androidx.compose.ui.window.DialogWindowProvider;

import kotlin.jvm.functions.Function2;

/**
 * Compose view hosted in a dialog window. Its content is held in snapshot state, so replacing it
 * causes recomposition.
 */
public final class ZendaVoComposeDialog extends AbstractComposeView implements DialogWindowProvider {

  public final Window window;
  public final ParcelableSnapshotMutableState content;
  public boolean shouldCreateComposition;

  public ZendaVoComposeDialog(Context context, Window window) {
    super(context);
    this.window = window;
    this.content = SnapshotStateKt.mutableStateOf(ZendaVoDefaults.defaultComposable, StructuralEqualityPolicy.INSTANCE);
  }

  private Function2 getContent() {
    return (Function2) this.content.getValue();
  }

  private void setContent(Function2 content) {
    this.content.setValue(content);
  }

  /**
   * The restart group lets Compose run Content again by itself. The restart lambda keeps the
   * changed flags.
   */
  @Override
  public final void Content(Composer composer, int changed) {
    ComposerImpl composerimpl = (ComposerImpl) composer;
    composerimpl.startRestartGroup(1068872793);
    getContent().invoke(composerimpl, 0);
    RecomposeScopeImpl scope = composerimpl.endRestartGroup();
    if (scope != null) {
      scope.block = new ContentRestartLambda(changed, 11, this);
    }
  }

  @Override
  public boolean getShouldCreateCompositionOnAttachedToWindow() {
    return this.shouldCreateComposition;
  }

  @Override
  public Window getWindow() {
    return this.window;
  }

  /**
   * The parent context must be set before the composition is created. The flag also makes the view
   * create its composition on attach.
   */
  public final void setComposeContent(CompositionContext parentComposition, Function2 content) {
    setParentCompositionContext(parentComposition);
    setContent(content);
    this.shouldCreateComposition = true;
    createComposition();
  }
}
