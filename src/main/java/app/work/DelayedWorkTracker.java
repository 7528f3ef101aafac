/*
 * Holds a work configuration, a NetworkCache and a raw HashMap for pending work. Construction
 * stores both arguments and creates the map empty.
 */
package app.work;

import java.util.HashMap;

import logging.Logger;
import network.NetworkCache;

public final class DelayedWorkTracker
{

  /**
   * The tag is computed once, when the class is initialised.
   */
  public static final String TAG = Logger.tag("DelayedWorkTracker");

  public final NetworkCache scheduler;
  public final WorkConfig config;
  public final HashMap pendingWork;

  public DelayedWorkTracker(WorkConfig workConfig , NetworkCache networkcache)
  {
    config = workConfig ;
    scheduler = networkcache;
    pendingWork = new HashMap();
  }

}
