/*
 * Immutable holder pairing a Loader with an ApiRequester, both fixed at construction.
 */
package app.data.pipeline;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class PipelineConfig
{
	public final Loader        config;
	public final ApiRequester  session;

	public PipelineConfig(Loader config, ApiRequester session)
	{
		this.config = config;
		this.session = session;
	}
}
