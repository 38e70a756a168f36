package text;

/**
 * Small string-building steps shared by the toString and message code: append to a builder and
 * finish it, or join parts.
 */
public final class QueryParamBuilder {
    private QueryParamBuilder() {
    }

    /** Appends value and suffix to the caller's builder and returns its text. */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendAndFinish(StringBuilder sb, Object value, String suffix) {
        return appendAndBuild(sb, value, suffix);
    }

    public static String build(StringBuilder sb, int value, String suffix) {
        return appendAndBuild(sb, value, suffix);
    }

    /** Appends the parts to the caller's builder and returns its text. */
    public static String concat(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concat(String... parts) {
        return concat(new StringBuilder(), (Object[]) parts);
    }

    /** A new builder holding the parts, for the caller to go on appending. */
    public static StringBuilder builderOf(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static StringBuilder startBuilder(String... parts) {
        return builderOf(parts);
    }
}
