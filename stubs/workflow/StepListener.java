// Stand-in for a library listener interface that NetworkCache implements with empty methods (not the real
// library): declaration only, reached by nothing the app runs.
package workflow;

public interface StepListener {
    void onStart();

    void onCancel();
}
