/*
 * Five shared composable lambdas, one per PaymentPlaceholderContent entry (error, loading,
 * headline, divider and spacer), built once in the static initializer so every reader gets the
 * same instance. Each is constructed with its content entry, false and a distinct fixed number.
 */
package app.zenredor.styles;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ZendaVoStyles {

  public static final ComposableLambdaImpl errorContent;
  public static final ComposableLambdaImpl loadingContent;
  public static final ComposableLambdaImpl headlineContent;
  public static final ComposableLambdaImpl dividerContent;
  public static final ComposableLambdaImpl spacerContent;

  static {
    // The fields are final and set only here, so they are non-null once the class has loaded.
    PaymentPlaceholderContent errorKind = PaymentPlaceholderContent.error;
    errorContent = new ComposableLambdaImpl(errorKind, false, 7002942);

    PaymentPlaceholderContent loadingKind = PaymentPlaceholderContent.loading;
    loadingContent = new ComposableLambdaImpl(loadingKind, false, 355035486);
    PaymentPlaceholderContent headlineKind = PaymentPlaceholderContent.headline;
    headlineContent = new ComposableLambdaImpl(headlineKind, false, 1277627654);
    PaymentPlaceholderContent dividerKind = PaymentPlaceholderContent.divider;
    dividerContent = new ComposableLambdaImpl(dividerKind, false, 1774675825);
    PaymentPlaceholderContent spacerKind = PaymentPlaceholderContent.spacer;
    spacerContent = new ComposableLambdaImpl(spacerKind, false, -477179415);
  }
}
