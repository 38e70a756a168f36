/*
 * Packs two non-negative ints into one long, and sets a MarginSpec's leading or trailing value to
 * Unit.ZERO.
 */
package app.screens2;

import Nu.MarginSpec;
import kotlin.Unit;
import j1.ConstantsHolder;

public abstract class RangeUtils {
	public static final long packRange(int start, int end) {
		// A negative start or end is rejected with IllegalArgumentException, and the message names
		// both values.
		if (start < 0) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("start cannot be negative. [start: ");
			stringBuilder.append(start);
			stringBuilder.append(", end: ");
			stringBuilder.append(end);
			stringBuilder.append("]");
			throw new IllegalArgumentException(stringBuilder.toString().toString());
		}
		if (end < 0) {
			StringBuilder stringBuilder2 = new StringBuilder();
			stringBuilder2.append("end cannot be negative. [start: ");
			stringBuilder2.append(start);
			stringBuilder2.append(", end: ");
			stringBuilder2.append(end);
			stringBuilder2.append("]");
			throw new IllegalArgumentException(stringBuilder2.toString().toString());
		}
		int defaultValue = ConstantsHolder.DEFAULT;
		// start fills the high 32 bits and end the low 32; masking stops end from sign-extending,
		// and start 1 with end 2 gives 4294967298.
		return (long) start << 32 | (long) end & 0xffffffffL;
	}

	public static void resetLeading(MarginSpec marginSpec) {
		marginSpec.setLeading(Unit.ZERO);
	}

	public static void resetTrailing(MarginSpec marginSpec) {
		marginSpec.setTrailing(Unit.ZERO);
	}
}
