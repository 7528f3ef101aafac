// Stand-in for a library event listener interface that RadioGridCheckedListener implements (not the real library):
// declaration only, reached by nothing the app runs.
package events;

public interface EventListener {
    void onEvent(CallbackEvent event);
}
