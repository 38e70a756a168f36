/*
 * Pairs an ApiRequester and a Loader, both fixed at construction and never reassigned.
 */
package app.charging8;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class ServiceBinding {
	public final ApiRequester store;
	public final Loader settings;

	public ServiceBinding(ApiRequester store, Loader settings) {
		super();
		this.store = store;
		this.settings = settings;
	}
}
