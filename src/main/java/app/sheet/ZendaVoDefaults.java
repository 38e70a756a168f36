package app.sheet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Placeholder content used until real content is set.
 */
public abstract class ZendaVoDefaults {

  public static final ComposableLambdaImpl defaultComposable;

  static {
    StateHolder holder = StateHolder.defaultContent;
    defaultComposable = new ComposableLambdaImpl(
            holder,
            false, -1552915251
    );
  }
}
