package app.strings;

/**
 * Shared string-building steps of the generated toString methods of the theme token classes.
 */
public final class QueryParamBuilder {

    private QueryParamBuilder() {
    }

    /** Starts a builder with five parts: label, value, label, value, label. */
    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb;
    }

    /** Appends the last four parts and returns the text. */
    public static String finishBuilder(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /** Joins five parts into one text. */
    public static String joinFields(String first, String second, String third, String fourth, String fifth) {
        return startBuilder(first, second, third, fourth, fifth).toString();
    }
}
