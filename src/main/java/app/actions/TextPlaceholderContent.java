/*
 * Turns one captured int into composable content for a slot. Depending on kind, that content is a
 * divider whose modifier is built from the value, a status icon for the value, or the value shown
 * as display-small text. Each branch first tests the changed mask in p2 and the composer's A()
 * result, and calls P() instead of drawing when both hold. Nothing is remembered between calls;
 * the two final ints are the only state.
 */
package app.actions;

import kotlin.Unit;
import app.theme2.Typography;
import app.theme2.TypographyDefaults;
import app.screens2.StyledText;
import app.ui9.Divider;
import app.ui10.UrlLinksView;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Composable slot content built around a single int value; {@code kind} selects the content:
 * 0 = divider, 1 and 2 = status icon, otherwise the value as text.
 */
public final class TextPlaceholderContent implements Function2 {
  public final int kind;
  public final int value;

  public TextPlaceholderContent(int value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Cases 1 and 2 run the same code, as do cases 3, 4 and default. So any kind of 3 or above, or
    // a negative kind, renders the number as text.
    switch (kind) {
      case 0:
        Composer p1k0 = (Composer) p1;
        Composer r0;
        // Drawing is bypassed only when the low two bits of p2 equal 2 and A() returns true.
        // Because && short-circuits, the assignment to r0 inside the condition runs only after the
        // mask test passes.
        if (((((Number) p2).intValue() & 3) == 2) && (r0 = p1k0).A()) {
          r0.P();
        } else {
          // The value is passed with Modifier.Companion into d_2.q, so the divider's modifier
          // depends on the captured int; the Composer is the only other argument.
          Divider.divider(androidx.compose.foundation.layout.d_2.q(Modifier.Companion, value), p1k0);
        }
        return Unit.INSTANCE;
      case 1:
        Composer p1k1 = (Composer) p1;
        Composer r1;
        if ((((((Number) p2).intValue() & 3) == 2)) && (r1 = p1k1).A()) {
          r1.P();
        } else {
          Modifier modifier1 = androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0F);
          // The value goes in first, followed by 48 and a modifier built from Modifier.Companion
          // and 1.0F.
          UrlLinksView.StatusIcon(value, 48, modifier1, p1k1);
        }
        return Unit.INSTANCE;
      case 2:
        Composer p1k2 = (Composer) p1;
        Composer r2;
        if ((((((Number) p2).intValue() & 3) == 2)) && (r2 = p1k2).A()) {
          r2.P();
        } else {
          Modifier modifier2 = androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0F);
          UrlLinksView.StatusIcon(value, 48, modifier2, p1k2);
        }
        return Unit.INSTANCE;
      case 3:
        Composer p1k3 = (Composer) p1;
        Composer r3;
        if ((((((Number) p2).intValue() & 3) == 2)) && (r3 = p1k3).A()) {
          r3.P();
        } else {
          // String.valueOf gives the plain decimal form, so a value of -12 renders as "-12". The
          // text style is displaySmall from the current TypographyDefaults composition local, and
          // the remaining arguments are zeros, the constant 65532, nulls and false.
          String p2s3 = (String) (String.valueOf(value));
          StyledText.show(
              0,
              0,
              0,
              0,
              65532,
              (0L),
              (0L),
              (0L),
              (0L),
              null,
              (((Typography) p1k3.consume(TypographyDefaults.style)).getDisplaySmall()),
              p2s3,
              null,
              null,
              null,
              null,
              p1k3,
              null,
              null,
              false);
        }
        return Unit.INSTANCE;
      case 4:
        Composer p1k4 = (Composer) p1;
        Composer r4;
        if ((((((Number) p2).intValue() & 3) == 2)) && (r4 = p1k4).A()) {
          r4.P();
        } else {
          String p2s4 = (String) (String.valueOf(value));
          StyledText.show(
              0,
              0,
              0,
              0,
              65532,
              (0L),
              (0L),
              (0L),
              (0L),
              null,
              (((Typography) p1k4.consume(TypographyDefaults.style)).getDisplaySmall()),
              p2s4,
              null,
              null,
              null,
              null,
              p1k4,
              null,
              null,
              false);
        }
        return Unit.INSTANCE;
      default:
        Composer p1k5 = (Composer) p1;
        Composer r5;
        if ((((((Number) p2).intValue() & 3) == 2)) && (r5 = p1k5).A()) {
          r5.P();
        } else {
          String p2s5 = (String) (String.valueOf(value));
          StyledText.show(
              0,
              0,
              0,
              0,
              65532,
              (0L),
              (0L),
              (0L),
              (0L),
              null,
              (((Typography) p1k5.consume(TypographyDefaults.style)).getDisplaySmall()),
              p2s5,
              null,
              null,
              null,
              null,
              p1k5,
              null,
              null,
              false);
        }
        return Unit.INSTANCE;
    }
  }
}
