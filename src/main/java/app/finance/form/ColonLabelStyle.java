/*
 * Wraps the shared colon-label content once, when the class loads, in a composable lambda with a
 * fixed key that callers reuse as the label.
 */
package app.finance.form;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ColonLabelStyle {

  public static final ComposableLambda labelStyle;

  static {
    ColonLabelContent instance = ColonLabelContent.instance;

    labelStyle = ComposableLambdaKt.composableLambdaInstance(-1591766061, false, instance);
  }
}
