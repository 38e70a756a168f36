/*
 * Compares two ints for equality and sets a PaddingSpec's inner, gutter or horizontal value to
 * Unit.ZERO, one setter per method.
 */
package app.screens2;

import Nu.PaddingSpec;
import kotlin.Unit;

public abstract class ValueUtils2 {
	public static final boolean intsEqual(int a, int b) {
		return a == b;
	}

	public static void resetInner(PaddingSpec paddingSpec) {
		paddingSpec.setInner(Unit.ZERO);
	}

	public static void resetGutter(PaddingSpec paddingSpec) {
		paddingSpec.setGutter(Unit.ZERO);
	}

	public static void resetHorizontal(PaddingSpec paddingSpec) {
		paddingSpec.setHorizontal(Unit.ZERO);
	}
}
