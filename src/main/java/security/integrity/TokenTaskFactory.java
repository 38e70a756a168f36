/*
 * Continuation step for token requests against an IntegrityManager. Variant 0 takes a response and
 * runs a follow-up callable on the manager's background executor. Any other variant takes a
 * TokenRequest, checks it and posts an integrity-token call, returning either the pending task or
 * a task that has already failed.
 */
package security.integrity;

import Fa.h_2;
import Fa.j;
import Fa.p_2;

import Gu.t_2;

import android.util.Base64;

import gb.e_2;
import gb.g_2;

import ib.n_2;

import app.ui9.B6;

public final class TokenTaskFactory implements h_2 {
    public final int variant;
    public final IntegrityManager manager;

    public TokenTaskFactory(IntegrityManager manager, int variant) {
        this.variant = variant;
        this.manager = manager;
    }

    @Override
    public final p_2 o(Object o) {
        switch (variant) {
            case 0:
                {
                    g_2 response = (g_2) o;
                    IntegrityManager owner = manager;
                    t_2 request = new t_2(response.a, 1);
                    Oc.c_2 callable = new Oc.c_2(1, owner, request);
                    return B6.e(owner.backgroundExecutor, callable);
                }
            default:
                {
                    TokenRequest request = (TokenRequest) o;
                    IntegrityManager owner = manager;
                    // projectNumber must be a decimal string; otherwise Long.parseLong throws
                    // NumberFormatException before any task exists.
                    Long projectNumber = Long.parseLong(owner.projectNumber);
                    String nonce = request.nonce;
                    if (nonce == null) {
                        throw new NullPointerException("Null nonce");
                    }
                    gb.h_2 tokenRequest = new gb.h_2(nonce, projectNumber);
                    e_2 integrity = owner.integrity.a;
                    ib.a_2 connection = integrity.c;
                    p_2 task;
                    // Without a connection, no call is made and a task already failed with code -2
                    // is returned.
                    if (connection == null) {
                        task = B6.f(new gb.a_2(-2, null));
                    } else {
                        byte[] nonceBytes;
                        try {
                            // Flags 10 combine Base64.URL_SAFE (8) and Base64.NO_WRAP (2), so the
                            // nonce must be URL-safe Base64. A malformed nonce yields a task
                            // failed with code -13.
                            nonceBytes = Base64.decode(nonce, 10);
                        } catch (IllegalArgumentException e) {
                            return B6.f(new gb.a_2(-13, e));
                        }
                        Object[] args = {tokenRequest};
                        integrity.a.a("requestIntegrityToken(%s)", args);
                        j completion = new j();
                        gb.c_2 call = new gb.c_2(integrity, completion, nonceBytes, projectNumber, completion, tokenRequest);
                        n_2 serviceTask = new n_2(connection, completion, completion, call);
                        // The call is posted rather than run inline, so the returned task
                        // completes later through completion.
                        connection.a().post(serviceTask);
                        task = completion.a;
                    }
                    return task;
                }
        }
    }
}
