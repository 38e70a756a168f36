/*
 * Two distinct stateless Component instances, ALPHA and BETA, that differ only by identity.
 */
package auth.logout;

import app.component.Component;

public final class LogoutOptionA implements Component {

    public static final LogoutOptionA ALPHA = new LogoutOptionA();

    public static final LogoutOptionA BETA = new LogoutOptionA();
}
