package strings;

/**
 * The string-joining steps that the generated toString methods and messages share (the compiler's
 * StringBuilder chains, moved out into one helper).
 */
public final class QueryParamBuilder {

    private QueryParamBuilder() {
    }

    /** Appends the parts in order to the builder and returns its text. */
    public static String concat(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Joins a prefix, a value and a suffix into one text, e.g. a message naming a bad size. */
    public static String joinWithValue(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends the number and the closing text to the builder and returns its text. */
    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
