/*
 * Combines a fixed set of constraint controllers to decide which work ids may run.
 * replaceWorkSpecs detaches each controller, hands it the new work specs, then attaches this
 * tracker as its listener. onConstraintsMet filters incoming ids through areConstraintsMet and
 * passes those that remain to the callback. All methods hold the same lock, and onConstraintsMet
 * re-enters it through areConstraintsMet, which Java's reentrant monitors allow.
 */
package app.tracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

import constraints.BatteryConstraintController;
import constraints.ConstraintController;
import constraints.ConstraintsCallback;
import constraints.NetworkConstraintController;
import constraints.SimpleConstraintController;

import executor.TaskExecutor;

import logging.Logger;

public final class ConstraintsTracker
		implements ConstraintsCallback {
	public static final String TAG;
	public final ConstraintsTrackerCallback callback;
	/**
	 * Seven controllers: five SimpleConstraintController instances with kinds 0, 1, 4, 2 and 3,
	 * then the network and battery controllers.
	 */
	public final ConstraintController[] controllers;
	public final Object lock;

	static {
		TAG = Logger.createTag("WorkConstraintsTracker");
	}

	public ConstraintsTracker(final Context context, final TaskExecutor taskExecutor, final ConstraintsTrackerCallback trackerCallback) {
		final Context applicationContext = context.getApplicationContext();
		this.callback = trackerCallback;
		final ConstraintController[] controllerArr = new ConstraintController[]{new SimpleConstraintController(applicationContext, taskExecutor, 0), new SimpleConstraintController(applicationContext, taskExecutor, 1), new SimpleConstraintController(applicationContext, taskExecutor, 4), new SimpleConstraintController(applicationContext, taskExecutor, 2), new SimpleConstraintController(applicationContext, taskExecutor, 3), new NetworkConstraintController(applicationContext, taskExecutor), new BatteryConstraintController(applicationContext, taskExecutor)};
		this.controllers = controllerArr;
		this.lock = new Object();
	}

	/**
	 * Returns true for an id no controller tracks, and for tracked ids whose controllers have no
	 * value yet or report no constraint.
	 */
	public final boolean areConstraintsMet(String workSpecId) {
		Object lockObject = this.lock;
		synchronized(lockObject) {
			for(Object item: this.controllers) {
				ConstraintController controller = (ConstraintController)item;
				// Work is held back when a controller has a value that constrains it and tracks this id
				if(((controller.currentValue == null || !controller.isConstrained(controller.currentValue) || !controller.matchingWorkSpecIds.contains(workSpecId)) ? 0 : 1) != 0) {
					Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
					return false;
				}
			}
			return true;
		}
	}

	public final void onConstraintsMet(ArrayList workSpecIds) {
		Object lockObject = this.lock;
		synchronized(lockObject) {
			// An empty input, or one whose ids are all held back, still reaches the callback as an
			// empty list.
			final ArrayList metWorkSpecIds = new ArrayList();
			for(Object item: ((ArrayList)workSpecIds)) {
				String workSpecId = (String)item;
				if(this.areConstraintsMet(workSpecId)) {
					Logger.get().debug(ConstraintsTracker.TAG, String.format("Constraints met for %s", workSpecId));
					metWorkSpecIds.add(workSpecId);
				}
			}
			ConstraintsTrackerCallback trackerCallback = this.callback;
			if(trackerCallback != null) {
				trackerCallback.onAllConstraintsMet(metWorkSpecIds);
			}
		}
	}

	public final void replaceWorkSpecs(Collection workSpecs) {
		Object lockObject = this.lock;
		synchronized(lockObject) {
			// The first loop leaves every listener null, so the third loop calls track(this,
			// currentValue) on every controller after its ids are replaced.
			ConstraintController[] detachControllers = this.controllers;
			for(int i = 0; i < detachControllers.length; ++i) {
				ConstraintController controller = detachControllers[i];
				if(controller.listener != null) {
					controller.listener = null;
					controller.track(null, controller.currentValue);
				}
			}
			ConstraintController[] replaceControllers = this.controllers;
			for(int i = 0; i < replaceControllers.length; ++i) {
				replaceControllers[i].replaceWorkSpecIds(workSpecs);
			}
			ConstraintController[] attachControllers = this.controllers;
			for(int i = 0; i < attachControllers.length; ++i) {
				ConstraintController controller = attachControllers[i];
				if(controller.listener != this) {
					controller.listener = this;
					controller.track(this, controller.currentValue);
				}
			}
		}
	}

	public final void reset() {
		Object lockObject = this.lock;
		synchronized(lockObject) {
			for(Object item: this.controllers) {
				ConstraintController controller = (ConstraintController)item;
				// Only controllers that held ids are cleared and reported through
				// onControllerReset.
				if(!controller.matchingWorkSpecIds.isEmpty()) {
					controller.matchingWorkSpecIds.clear();
					controller.tracker.onControllerReset(controller);
				}
			}
		}
	}
}
