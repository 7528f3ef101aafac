// Stand-in for AndroidX WorkManager's Configuration (not the real library): declaration only, reached by nothing the app runs.
package lookup;

public class Lookup {
}
