/*
 * Immutable ordered-list block identified by its start number and delimiter char, which together
 * decide equality and hashing.
 */
package markdown.ast;

public final class AstOrderedList extends AstBlock {
    public final int startNumber;
    public final char delimiter;

    /**
     * Arguments come delimiter first, then start number, which is the opposite of the field order.
     */
    public AstOrderedList(char delimiter, int startNumber) {
        this.startNumber = startNumber;
        this.delimiter = delimiter;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AstOrderedList)) return false;
        final AstOrderedList other = (AstOrderedList) o;
        if (startNumber != other.startNumber) return false;
        return delimiter == other.delimiter;
    }

    @Override public final int hashCode() {
        int result = startNumber;
        // For start 3 and delimiter '.' (code 46), the hash is 31 * 3 + 46 = 139.
        result = 31 * result + delimiter;
        return result;
    }

    @Override public final String toString() {
        return "AstOrderedList(startNumber=" + startNumber + ", delimiter=" + delimiter + ")";
    }
}
