// Stand-in for the event type of a library listener (not the real library): declaration only, reached by nothing the app runs.
package events;

public class CallbackEvent {
}
