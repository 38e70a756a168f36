/*
 * Mutable ItemRepository whose only state is one StartChargingParams field, null until assigned.
 */
package app.store;

import app.zensania.ItemRepository;
import charging.StartChargingParams;

public final class StoreModel implements ItemRepository {
    public StartChargingParams model;
}
