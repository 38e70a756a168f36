/*
 * Producer that returns the handler held by its HandlerHolder state and then clears the category
 * in its CategoryUpdater.
 */
package app.notification;

import app.action3.Producer;
import app.di22.HandlerHolder;
import app.feedback2.FeedbackCategory;

public final class ResultHandler implements Producer {
    public final CategoryUpdater repository;
    public final CommissionWithSpecs state;

    public ResultHandler(CategoryUpdater repository, CommissionWithSpecs state) {
        this.repository = repository;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        HandlerHolder holder = (HandlerHolder) this.state;
        FeedbackCategory data = holder.handler;
        // Runs after the read, so the returned value is taken before the category is reset.
        this.repository.setCategory(null);
        return data;
    }
}
