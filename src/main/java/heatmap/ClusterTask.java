/*
 * Background clustering job. On a pool thread it asks the manager's strategy for clusters at the
 * given value, bracketing the query with c0 and l0. Back on the main thread it passes the
 * resulting set to the manager's renderer.
 */
package heatmap;

import Aa.z0_2;

import android.os.AsyncTask;

import java.util.Set;

public final class ClusterTask extends AsyncTask {

	public final ClusterManager manager;

	public ClusterTask(ClusterManager clusterManager) {
		this.manager = clusterManager;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		Float[] floatArr = (Float[]) params;
		ClusterManager clusterManager = this.manager;
		bd.a_2 algorithm = clusterManager.strategy;
		((z0_2) algorithm).c0();
		try {
			// Only params[0] is used. The finally block ensures l0 follows c0 even when q throws.
			return algorithm.q(floatArr[0]);
		} finally {
			((z0_2) algorithm).l0();
		}
	}

	@Override
	public final void onPostExecute(Object result) {
		Set set = (Set) result;
		this.manager.renderer.a(set);
	}
}
