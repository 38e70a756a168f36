/*
 * Immutable holder pairing an ApiRequester with a Loader, both set once by the constructor.
 */
package app.status.data;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class AuthResponse {
   public final ApiRequester token;
   public final Loader key;

   public AuthResponse(ApiRequester token, Loader key) {
      super();
      this.token = token;
      this.key = key;
   }
}
