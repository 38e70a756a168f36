/*
 * Producer that builds a flow observing the user through the pipeline config's session, using a
 * new UserFetcher and a ModuleLambda as mapper, then wraps that flow with this action in a
 * PoiFlowWrapper.
 */
package app.userprofile;

import app.action3.Producer;
import app.collect.Flow2;
import app.data.pipeline.PipelineConfig;
import app.data.pipeline.UserFetcher;
import app.data.pipeline.UserRepository;
import app.di.modules4.ModuleLambda;
import app.poi.PoiFlowWrapper;
import kotlin.coroutines.Continuation;

public final class CollectAction implements Producer {
   public final PipelineConfig store;
   public final UserRepository validator;

   public CollectAction(PipelineConfig store, UserRepository validator) {
      this.store = store;
      this.validator = validator;
   }

   @Override
   public final Object invoke() {
      PipelineConfig config = this.store;
      // The unused getClass call throws NullPointerException when config is null, before any
      // fetcher is built.
      config.getClass();
      UserFetcher fetcher = new UserFetcher(config, (Continuation)null);
      ModuleLambda mapper = new ModuleLambda(26);
      Object flow = app.data.pipeline.UserFetcherFlows.observe(config.session, fetcher, mapper);
      return new PoiFlowWrapper(11, flow, this);
   }
}
