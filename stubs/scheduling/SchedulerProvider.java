// Stand-in for Google Datatransport's WorkScheduler factory (SchedulingModule) (not the real library): declaration only, reached by nothing the app runs.
package scheduling;

public interface SchedulerProvider extends provider.Provider {
}
