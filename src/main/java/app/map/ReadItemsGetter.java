/*
 * Producer returning ApiConfig's state field as it is, on every invoke.
 */
package app.map;

import app.action3.Producer;

import app.maptiles.ApiConfig;

public final class ReadItemsGetter implements Producer {

    public final ApiConfig holder;

    public ReadItemsGetter(ApiConfig p0) {
        this.holder = p0;
    }

    @Override
    public final Object invoke() {
        return holder.state;
    }
}
