package app.userprofile;

import kotlin.Unit;
import app.action3.Producer;
import app.data.pipeline.PipelineConfig;
import app.data.pipeline.UserDeleter;

/**
 * Runs a UserDeleter request through the repository's session and returns whatever execute
 * returns.
 */
public final class LoadSessionAction implements Producer {
   public final PipelineConfig repository;

   public LoadSessionAction(PipelineConfig repository) {
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      // The user id passed along is the Unit.a value cast to String.
      String userId = (String)(Object)Unit.INSTANCE;
      PipelineConfig config = this.repository;
      UserDeleter request = new UserDeleter(config, userId);
      return config.session.request(continuation -> request.invoke(continuation));
   }
}
