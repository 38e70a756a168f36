/*
 * Turns a position within a task's text into one packed long value.
 */
package textselection;

import tasks.ErrorCallbackTask;

public interface SelectionOffsetProvider {
    long offsetOf(ErrorCallbackTask errorCallbackTask, int i);
}
