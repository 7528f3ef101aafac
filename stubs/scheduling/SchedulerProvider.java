// Stand-in for Google Datatransport's WorkScheduler factory (SchedulingModule) (not the real library): declaration only, reached by no job.
package scheduling;

public interface SchedulerProvider extends provider.Provider {
}
