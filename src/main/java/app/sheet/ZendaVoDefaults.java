/*
 * Holds defaultComposable, an untracked composable lambda that draws nothing and returns Unit,
 * created once when the class loads; ZendaVoComposeDialog starts with it as its content.
 */
package app.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ZendaVoDefaults {

  public static final ComposableLambda defaultComposable;

  static {
    Function2<Composer, Integer, Unit> holder = (composer, changed) -> Unit.INSTANCE;
    defaultComposable = ComposableLambdaKt.composableLambdaInstance(
            -1552915251,
            false, holder
    );
  }
}
