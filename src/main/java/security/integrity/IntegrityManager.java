/*
 * Builds the dependencies for requesting integrity tokens. It reads the project number from the
 * app object and gets an integrity handle from a component shared in i_2.a. It also keeps a
 * client, a state holder and two executors for TokenTaskFactory to use.
 */
package security.integrity;

import Eb.g_2;

import Kc.h_2;

import android.content.Context;

import com.google.android.gms.internal.measurement.S1;

import e2.d_2;

import gb.i_2;
import gb.j;

import java.util.concurrent.Executor;

public final class IntegrityManager {
    public final String projectNumber;
    public final j integrity;
    public final D.c_2 client;
    public final Executor executor;
    public final Executor backgroundExecutor;
    public final h_2 stateHolder;

    public IntegrityManager(g_2 app, Executor executor, Executor backgroundExecutor) {
        app.a();
        String projectNumber = app.c.e;
        app.a();
        Context context = app.a;
        d_2 component;
        // The shared integrity component is created once per process.
        synchronized (i_2.class) {
            // Holding the lock on i_2.class across both the check and the assignment stops two
            // threads from each seeing null and building separate components.
            if (i_2.a == null) {
                Context applicationContext = context.getApplicationContext();
                // getApplicationContext can return null; in that case the passed context itself is
                // used.
                Context appContext = applicationContext != null ? applicationContext : context;
                d_2 created = new d_2();
                E9.b_2 contextProvider = new E9.b_2(appContext);
                ib.d_2 first = ib.d_2.b(i_2.b);
                ib.d_2 second = ib.d_2.b(new S1(15, contextProvider, first));
                created.d = ib.d_2.b(new Zu.j(second, 7));
                i_2.a = created;
            }
            component = i_2.a;
        }
        j integrity = (j) ((ib.d_2) component.d).a();
        D.c_2 client = new D.c_2(app);
        h_2 stateHolder = new h_2();
        this.projectNumber = projectNumber;
        this.integrity = integrity;
        this.client = client;
        this.executor = executor;
        this.backgroundExecutor = backgroundExecutor;
        this.stateHolder = stateHolder;
    }
}
