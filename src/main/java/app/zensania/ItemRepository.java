package app.zensania;

/**
 * A store whose model the legal documents action reads (the store model is one).
 */
public interface ItemRepository {
}
