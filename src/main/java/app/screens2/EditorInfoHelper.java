/*
 * Holds two unrelated groups of helpers. The first fills an EditorInfo's extras with the text
 * around the cursor for input methods, trimming it to at most 2048 chars below API 30; on that
 * path every outcome ends in putSurroundingText. The second walks a Timeline's event times and
 * hands each non-empty span of items to a Consumer as an ItemRange. emitRange chooses a first
 * event index from a Position and calls emitItemsAt for it and every later index, optionally
 * wrapping round to the earlier ones.
 */
package app.screens2;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import O3.ItemRange;
import O3.Position;
import O3.Timeline;
import app.util.listener.Consumer;
import j2.EditorInfoApi30;

import java.util.List;

public abstract class EditorInfoHelper {

	public static void putSurroundingText(EditorInfo editorInfo, CharSequence text, int selectionHead, int selectionEnd) {
		// Creating the Bundle on demand lets the puts below run when the editor has no extras yet.
		if (editorInfo.extras == null) {
			editorInfo.extras = new Bundle();
		}
		// A null text stays null and is stored as a null CharSequence; otherwise a
		// SpannableStringBuilder copy of the text is stored.
		SpannableStringBuilder surroundingText = null;
		if (text != null) {
			surroundingText = new SpannableStringBuilder(text);
		}
		// The three keys are the EditorInfoCompat names for the surrounding text, the selection
		// head and the selection end.
		editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", surroundingText);
		editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
		editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
	}

	public static void setInitialSurroundingText(EditorInfo editorinfo, CharSequence charSequence) {
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= 30) {
			EditorInfoApi30.setInitialSurroundingText(editorinfo, charSequence);
		} else {
			// Dereferencing the text makes a null argument fail with NullPointerException before
			// any selection math is done.
			charSequence.getClass();
			if (sdkInt >= 30) {
				EditorInfoApi30.setInitialSurroundingText(editorinfo, charSequence);
			} else {
				int initialSelStart = editorinfo.initialSelStart;
				int initialSelEnd = editorinfo.initialSelEnd;
				int selStart;
				// These two choices order the selection so that selStart <= selEnd; for example,
				// initialSelStart 10 with initialSelEnd 4 gives selStart 4 and selEnd 10.
				if (initialSelStart > initialSelEnd) {
					selStart = initialSelEnd;
				} else {
					selStart = initialSelStart;
				}
				int selEnd;
				if (initialSelStart > initialSelEnd) {
					selEnd = initialSelStart;
				} else {
					selEnd = initialSelEnd;
				}
				int length = charSequence.length();
				// An unset or stale selection, such as a negative start or an end past the text,
				// stores no text and a 0,0 selection.
				if (selStart >= 0 && selEnd <= length) {
					// Masking with 4095 keeps only the class and variation bits of inputType, so
					// flag bits do not affect the password comparison.
					int inputType = editorinfo.inputType & 4095;
					// password input types never expose their text
					if (inputType != 129 && inputType != 225 && inputType != 18) {
						// Text of up to 2048 chars is stored whole, with the selection left
						// unchanged.
						if (length <= 2048) {
							EditorInfoHelper.putSurroundingText(editorinfo, charSequence, selStart, selEnd);
						} else {
							int sourceSelLength = selEnd - selStart;
							int selLength;
							// A selection longer than 1024 chars is dropped (selLength 0), so the
							// whole 2048 budget goes to the text before and after it.
							if (sourceSelLength > 1024) {
								selLength = 0;
							} else {
								selLength = sourceSelLength;
							}
							int afterLength = charSequence.length() - selEnd;
							int available = 2048 - selLength;
							// The text before the selection may take up to 80% of the budget and
							// the text after takes the rest; for example, length 5000 with
							// selection 3000..3010 gives available 2038, before 1630, after 408,
							// for a total of 2048 chars.
							int newAfterLength = Math.min(afterLength, available - Math.min(selStart, (int) (available * 0.8)));
							// If less text exists before the selection, the after part grows
							// instead; with selStart 100 the after part gets 1938 and the before
							// part 100.
							int newBeforeLength = Math.min(selStart, available - newAfterLength);
							int beforeStart = selStart - newBeforeLength;
							// avoid cutting surrogate pairs at either end
							if (Character.isLowSurrogate(charSequence.charAt(beforeStart))) {
								beforeStart++;
								newBeforeLength--;
							}
							// A trailing high surrogate would lose its low half, so the after part
							// shrinks by one.
							if (Character.isHighSurrogate(charSequence.charAt(selEnd + newAfterLength - 1))) {
								newAfterLength--;
							}
							// Selection offsets are made relative to the trimmed text: the
							// selection starts at newBeforeLength and ends selLength chars later.
							int newSelEnd = newBeforeLength + selLength;
							int totalLength = newSelEnd + newAfterLength;
							CharSequence trimmed;
							// When the selection was dropped, the before and after pieces are
							// joined without the selected text, so head and end both equal
							// newBeforeLength.
							if (selLength != sourceSelLength) {
								trimmed = TextUtils.concat(charSequence.subSequence(beforeStart, beforeStart + newBeforeLength), charSequence.subSequence(selEnd, newAfterLength + selEnd));
							} else {
								// Otherwise the kept text is one slice, starting at beforeStart,
								// covering the before part, the selection and the after part.
								trimmed = charSequence.subSequence(beforeStart, totalLength + beforeStart);
							}
							EditorInfoHelper.putSurroundingText(editorinfo, trimmed, newBeforeLength, newSelEnd);
						}
					} else {
						// Password fields store null text with a 0,0 selection, so none of their
						// content reaches the extras.
						EditorInfoHelper.putSurroundingText(editorinfo, null, 0, 0);
					}
				} else {
					EditorInfoHelper.putSurroundingText(editorinfo, null, 0, 0);
				}
			}
		}
	}

	public static void emitItemsAt(Timeline timeline, int index, Consumer consumer) {
		// The items active at this event's time run until the next event; with event times 0, 500
		// and 1200, index 1 gives ItemRange(items, 500, 700).
		long time = timeline.getEventTime(index);
		List items = timeline.getItems(time);
		if (items.isEmpty()) {
			return;
		}
		// A non-empty last event has no following event to bound its duration, so it fails with
		// IllegalStateException; an empty one returned already.
		if (index == timeline.getEventTimeCount() - 1) {
			throw new IllegalStateException();
		}
		long duration = timeline.getEventTime(index + 1) - timeline.getEventTime(index);
		// Ranges of zero or negative length are skipped without any error.
		if (duration > 0L) {
			consumer.accept(new ItemRange(items, time, duration));
		}
	}

	public static void emitRange(Timeline timeline, Position position, Consumer consumer) {
		long startTime = position.startTime;
		int index = 0;
		int firstIndex;
		// -9223372036854775807L marks an unset start time
		if (startTime == -9223372036854775807L) {
			firstIndex = 0;
		} else {
			// A -1 from the lookup is mapped to the event count, so the forward loop runs no
			// times.
			firstIndex = timeline.getNextEventTimeIndex(startTime);
			if (firstIndex == -1) {
				firstIndex = timeline.getEventTimeCount();
			}
			// When the event just before the found index falls exactly on startTime, the walk
			// starts at that event so its span is emitted whole.
			if (firstIndex > 0 && timeline.getEventTime(firstIndex - 1) == startTime) {
				firstIndex--;
			}
		}
		boolean splitFirst = false;
		// When startTime lies before the event at firstIndex, the items active at startTime are
		// sent as a partial range up to that event; for example, start 1500 with next event 2000
		// gives ItemRange(items, 1500, 500).
		if (startTime != -9223372036854775807L && firstIndex < timeline.getEventTimeCount()) {
			List items = timeline.getItems(startTime);
			long nextTime = timeline.getEventTime(firstIndex);
			if (!items.isEmpty()) {
				long start = position.startTime;
				if (start < nextTime) {
					consumer.accept(new ItemRange(items, start, nextTime - start));
					splitFirst = true;
				}
			}
		}
		// Emits every event from firstIndex to the end of the timeline, each through emitItemsAt.
		for (int i = firstIndex; i < timeline.getEventTimeCount(); i++) {
			emitItemsAt(timeline, i, consumer);
		}
		if (position.outputAll) {
			// After a split, firstIndex moves back to the event that contains startTime, so the
			// wrap-round loop stops before that event and only its front part is sent below.
			if (splitFirst) {
				firstIndex--;
			}
			// Wrap-round: events before the start are emitted in order, beginning at index 0.
			for (; index < firstIndex; index++) {
				emitItemsAt(timeline, index, consumer);
			}
			if (splitFirst) {
				// Sends the front part of the split event, from that event's time up to startTime;
				// with events 1000 and 2000 and start 1500, this is ItemRange(items, 1000, 500).
				consumer.accept(new ItemRange(timeline.getItems(startTime), timeline.getEventTime(firstIndex), startTime - timeline.getEventTime(firstIndex)));
			}
		}
	}
}
