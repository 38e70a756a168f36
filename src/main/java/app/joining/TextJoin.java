package app.joining;

/**
 * Last step of generated toString methods: appends the last value and the closing text.
 */
public final class TextJoin {

    private TextJoin() {
    }

    public static String finish(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
