// Stand-in for Google Datatransport's SchedulerConfig.Flag (not the real library): declaration only, reached by
// nothing the app runs.
package scheduling;

public enum ScheduleFlag {
    DEVICE_IDLE
}
