/*
 * Each time it is invoked, returns the model held by the repository, which must be a StoreModel.
 */
package app.zensania;

import app.action3.Producer;
import app.store.StoreModel;

public final class LegalDocumentsAction implements Producer {
    public final ItemRepository repository;

    public LegalDocumentsAction(ItemRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke() {
        return ((StoreModel) repository).model;
    }
}
