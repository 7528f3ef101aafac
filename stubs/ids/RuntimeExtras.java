// Stand-in for AndroidX WorkManager's WorkerParameters.RuntimeExtras (not the real library): declaration only,
// reached by nothing the app runs. It keeps the kind it is built with.
package ids;

public class RuntimeExtras {
    public final int kind;

    public RuntimeExtras(int kind) {
        this.kind = kind;
    }
}
