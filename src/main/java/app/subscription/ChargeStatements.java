package app.subscription;

/**
 * Hands out the shared CarStatusRepository serializer instead of building one.
 */
public final class ChargeStatements {
    public final Tu.a_2 serializer() {
        return CarStatusRepository.INSTANCE;
    }
}
