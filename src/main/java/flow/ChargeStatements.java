package flow;

/**
 * Marker type with no members; implementers are cast to Navigator where they are used.
 */
public interface ChargeStatements {
}
