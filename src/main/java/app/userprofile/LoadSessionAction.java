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
      String userId = requireDeleteToken();
      PipelineConfig config = this.repository;
      UserDeleter request = new UserDeleter(config, userId);
      return config.session.request(continuation -> request.invoke(continuation));
   }

   /**
    * Deletes the user's account with the delete token (the X-delete-token header): the deletion flow
    * of the repository's session, as SearchCollector builds it for the current session id.
    */
   public final Object delete(String deleteToken) {
      PipelineConfig config = this.repository;
      UserDeleter request = new UserDeleter(config, deleteToken);
      return config.session.request(continuation -> request.invoke(continuation));
   }

   /**
    * The no-argument entry has no delete token to send (the original passed the shared Unit in its
    * place, which is no token): callers pass the token to delete(String).
    */
   private static String requireDeleteToken() {
      throw new IllegalStateException("The account deletion needs the delete token: call delete(token)");
   }
}
