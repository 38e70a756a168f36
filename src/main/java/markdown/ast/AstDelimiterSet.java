/*
 * Mutable holder of five ObstacleArea slots; two sets are equal only when each slot holds the
 * identical object, or both hold null.
 */
package markdown.ast;

public final class AstDelimiterSet {
    public ObstacleArea first;
    public ObstacleArea second;
    public ObstacleArea third;
    public ObstacleArea fourth;
    public ObstacleArea fifth;

    @Override public final boolean equals(Object o) {
        if (!(o instanceof AstDelimiterSet)) return false;
        final AstDelimiterSet other = (AstDelimiterSet) o;
        return first == other.first
                && second == other.second
                && third == other.third
                && fourth == other.fourth
                && fifth == other.fifth;
    }

    @Override public final int hashCode() {
        // Only the second and fifth slots feed the hash; it stays consistent with equals because
        // identical references always hash alike.
        int result = ((second == null) ? 0 : second.hashCode()) * 11;
        result = ((fifth == null) ? 0 : fifth.hashCode()) * 7 + result;
        return result;
    }
}
