// Stand-in for AndroidX WorkManager's Configuration (not the real library): declaration only, reached by no job.
package lookup;

public class Lookup {
}
