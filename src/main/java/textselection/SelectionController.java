package textselection;

/**
 * Owns a text selection and places its two handles.
 */
public interface SelectionController {

    /**
     * The packed position of the start handle (isStart true) or the end handle (isStart false).
     */
    long computeOffset(boolean isStart);
}
