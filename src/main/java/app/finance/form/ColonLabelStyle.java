package app.finance.form;

import app.compose.lambda.Composable;

public abstract class ColonLabelStyle {

  public static final Composable labelStyle;

  static {
    ColonLabelContent instance = ColonLabelContent.instance;

    // Wraps the shared content in a composable keyed by this fixed number, which must stay the
    // same across builds.
    labelStyle = new Composable(instance, false, -1591766061);
  }
}
