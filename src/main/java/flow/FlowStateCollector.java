package flow;

/**
 * Middle step of generated toString methods: appends value, label, value, label to the builder.
 */
public final class FlowStateCollector {

    private FlowStateCollector() {
    }

    public static void appendPairs(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }
}
