// Stand-in for a Play services platform flag (not the real library): declaration only, reached by nothing the app runs.
package platform;

public final class RuntimeFlags {
    public static boolean enabled;
}
