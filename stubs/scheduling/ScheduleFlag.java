// Stand-in for Google Datatransport's SchedulerConfig.Flag (not the real library): declaration only, reached by
// no job.
package scheduling;

public enum ScheduleFlag {
    DEVICE_IDLE
}
