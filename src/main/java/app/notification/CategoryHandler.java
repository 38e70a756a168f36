/*
 * Suspending handler that copies the "category" entry of an input map into a CategoryUpdater and
 * reports success with Unit, without suspending.
 */
package app.notification;

import java.util.Map;

import kotlin.coroutines.Continuation;

import app.action3.SuspendHandler;
import app.flow3.SuccessResult;

import kotlin.Unit;

public final class CategoryHandler implements SuspendHandler {
    public final CategoryUpdater handler;

    public CategoryHandler(CategoryUpdater handler) {
        this.handler = handler;
    }

    @Override
    public final Object handle(Object input, Continuation continuation) {
        // A missing key yields null, which is passed on as the category.
        String category = (String) ((Map) input).get("category");
        handler.setCategory(category);
        Unit unit = Unit.INSTANCE;
        return new SuccessResult(unit);
    }
}
