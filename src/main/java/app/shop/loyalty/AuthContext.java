/*
 * Immutable holder pairing an ApiRequester with a Loader, both set once by the constructor.
 */
package app.shop.loyalty;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class AuthContext {
   public final ApiRequester token;
   public final Loader key;

   public AuthContext(ApiRequester token, Loader key) {
      super();
      this.token = token;
      this.key = key;
   }
}
