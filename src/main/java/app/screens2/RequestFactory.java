/*
 * Builds a TextLayoutInput from text, a FieldSpec, density and options, and maps int codes to
 * Car2PhoneMode2 values. It also sets a SizeSpec's minimum, base or fixed value to Unit.ZERO.
 */
package app.screens2;

import Yt.EmptyList;
import j1.FieldSpec;
import androidx.compose.ui.text.TextLayoutInput;
import o1.OptionSet;
import r1.TextBinding;
import w1.DensityScope;
import zx.Car2PhoneMode2;
import Nu.SizeSpec;
import kotlin.Unit;

import java.util.List;

public abstract class RequestFactory {
	public static TextLayoutInput createInput(String text, FieldSpec fieldSpec, long constraints, DensityScope densityScope, OptionSet optionSet, List list, int maxLines, int mask) {
		// bit 0x20 of the mask selects the empty default list
		if ((mask & 32) != 0) {
			list = EmptyList.INSTANCE;
		}
		// The text is wrapped in a TextBinding whose second list is always empty; the false flag
		// and the constraints go to TextLayoutInput together with maxLines.
		return new TextLayoutInput(new TextBinding(text, fieldSpec, list, EmptyList.INSTANCE, optionSet, densityScope), maxLines, false, constraints);
	}

	public static void resetMinimum(SizeSpec sizeSpec) {
		sizeSpec.setMinimum(Unit.ZERO);
	}

	public static void resetBase(SizeSpec sizeSpec) {
		sizeSpec.setBase(Unit.ZERO);
	}

	public static final Car2PhoneMode2 toParkingState(int i) {
		// Codes 2, 3, 5 and 7 share one state; 6, negatives and anything above 7 fall through to
		// UNKNOWN.
		Car2PhoneMode2 state = i == 0 ? Car2PhoneMode2.READY_FOR_PARKING_OUT
				: i == 1 ? Car2PhoneMode2.PLAY_PROTECTION
				: i == 2 ? Car2PhoneMode2.READY_FOR_PARKING_IN_OR_PARKING_OUT
				: i == 3 ? Car2PhoneMode2.READY_FOR_PARKING_IN_OR_PARKING_OUT
				: i == 4 ? Car2PhoneMode2.READY_FOR_QR_CODE_PAIRING
				: i == 5 ? Car2PhoneMode2.READY_FOR_PARKING_IN_OR_PARKING_OUT
				: i == 7 ? Car2PhoneMode2.READY_FOR_PARKING_IN_OR_PARKING_OUT
				: Car2PhoneMode2.UNKNOWN;
		return state;
	}

	public static void resetFixed(SizeSpec sizeSpec) {
		sizeSpec.setFixed(Unit.ZERO);
	}
}
