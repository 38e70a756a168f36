/*
 * Clustering controller for a map. Camera callbacks in a() decide whether to recluster. Each
 * recluster cancels the running ClusterTask under a write lock and starts a new one on the thread
 * pool with map.b().e. Items are added and checked through the algorithm, while ClusterTask
 * clusters through strategy and hands results to renderer.
 */
package heatmap;

import E0.h_2;

import android.content.Context;
import android.os.AsyncTask;

import bd.e_2;
import bd.g_2;

import app.itemlist.k;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.schedule.d_2;
import app.schedule.f_2;

import xa.i_2;

public final class ClusterManager implements va.c_2, f_2, d_2 {
	public final va.h_2 map;
	public final dd.b_2 algorithm;
	public cd.a_2 renderer;
	public final ReentrantReadWriteLock lock;
	public CameraPosition lastPosition;
	public ClusterTask task;
	public bd.f_2 strategy;
	public h_2 cachedMarkers;
	public h_2 pendingMarkers;
	public final dd.a_2 cacheNew;
	public final dd.a_2 cacheOld;

	/**
	 * The algorithm wraps the map, and both caches wrap that same algorithm. The strategy is a g_2
	 * built with 3 and given an e_2 decorator. One idle task exists from the start so recluster
	 * can always cancel it.
	 */
	public ClusterManager(Context context, va.h_2 map) {
		dd.b_2 markers = new dd.b_2(map);
		this.lock = new ReentrantReadWriteLock();
		this.map = map;
		this.algorithm = markers;
		this.cacheNew = new dd.a_2(markers);
		this.cacheOld = new dd.a_2(this.algorithm);
		this.renderer = new k(context, map, this);
		e_2 decorator = new e_2(new bd.c_2());
		g_2 adapter = new g_2(3);
		adapter.f = decorator;
		this.strategy = adapter;
		this.task = new ClusterTask(this);
		((k) this.renderer).d();
	}

	@Override
	public final void a() {
		cd.a_2 currentRenderer = this.renderer;
		if (currentRenderer instanceof va.c_2) {
			((va.c_2) currentRenderer).a();
		}
		bd.f_2 currentStrategy = this.strategy;
		// The strategy receives the current camera before being asked whether to recluster.
		currentStrategy.n(this.map.b());
		if (this.strategy.H()) {
			recluster();
			return;
		}
		CameraPosition cameraPosition = this.lastPosition;
		// Without a strategy request, reclustering happens on the first call, when lastPosition is
		// null, or when e changes. The new position is stored before starting the task.
		if (cameraPosition == null || cameraPosition.e != this.map.b().e) {
			this.lastPosition = this.map.b();
			recluster();
		}
	}

	// Cancels the running task and starts a new one for the current camera position.
	public final void recluster() {
		// The write lock makes the cancel-and-replace atomic, so two callers cannot both start
		// tasks against the same old one.
		Lock writeLock = this.lock.writeLock();
		writeLock.lock();
		try {
			this.task.cancel(true);
			// An AsyncTask instance runs at most once, so each recluster needs a new task.
			this.task = new ClusterTask(this);
			this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Float[]{this.map.b().e});
		} finally {
			writeLock.unlock();
		}
	}

	@Override
	public final void d(i_2 item) {
		this.algorithm.d(item);
	}

	@Override
	public final boolean e(i_2 item) {
		return this.algorithm.e(item);
	}
}
