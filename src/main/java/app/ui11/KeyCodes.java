/*
 * Holds the Android KeyEvent key codes used by the key mappers. Each is converted once by
 * ViewDisposer.toLongKey into the long form that KeyCodeMatcher.matches compares against.
 */
package app.ui11;

import app.ui10.ViewDisposer;

public abstract class KeyCodes {

    /**
     * Raw values are the platform key codes named by each field, for example 29 for A.
     */
    public static final long keyA = ViewDisposer.toLongKey(29);

    public static final long keyC = ViewDisposer.toLongKey(31);

    public static final long keyH = ViewDisposer.toLongKey(36);

    public static final long keyV = ViewDisposer.toLongKey(50);

    public static final long keyY = ViewDisposer.toLongKey(53);

    public static final long keyX = ViewDisposer.toLongKey(52);

    public static final long keyZ = ViewDisposer.toLongKey(54);

    public static final long keyBackslash = ViewDisposer.toLongKey(73);

    /**
     * DPAD arrows are codes 19 to 22: up 19, down 20, left 21, right 22.
     */
    public static final long dpadLeft = ViewDisposer.toLongKey(21);

    public static final long dpadRight = ViewDisposer.toLongKey(22);

    public static final long dpadUp = ViewDisposer.toLongKey(19);

    public static final long dpadDown = ViewDisposer.toLongKey(20);

    public static final long pageUp = ViewDisposer.toLongKey(92);

    public static final long pageDown = ViewDisposer.toLongKey(93);

    public static final long moveHome = ViewDisposer.toLongKey(122);

    public static final long moveEnd = ViewDisposer.toLongKey(123);

    public static final long insert = ViewDisposer.toLongKey(124);

    public static final long enter = ViewDisposer.toLongKey(66);

    public static final long backspace = ViewDisposer.toLongKey(67);

    public static final long forwardDelete = ViewDisposer.toLongKey(112);

    /**
     * The clipboard keys paste, cut and copy are the dedicated keys 279, 277 and 278, separate
     * from the letter shortcuts V, X and C.
     */
    public static final long paste = ViewDisposer.toLongKey(279);

    public static final long cut = ViewDisposer.toLongKey(277);

    public static final long copy = ViewDisposer.toLongKey(278);

    public static final long tab = ViewDisposer.toLongKey(61);
}
