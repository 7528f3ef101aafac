// Stand-in for AndroidX Lifecycle together with its LifecycleRegistry (not the real library): a state that
// moves with the events its owner reports, and the observers that hear each event. An observer added late
// is first brought up to the current state (so one added while started hears ON_CREATE and ON_START at
// once). As the real library does, an event reaches an observer through its generated adapter, the class
// named <observer class>_LifecycleAdapter (its callMethods(Event, boolean, MethodCallsLogger)), or, without
// one, through the observer's @OnLifecycleEvent methods.
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Lifecycle {
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    private State state = State.INITIALIZED;
    private final LinkedHashMap<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private final Map<LifecycleObserver, Object> adapters = new LinkedHashMap<>();

    public State getCurrentState() {
        return state;
    }

    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync(observer);
    }

    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
        adapters.remove(observer);
    }

    /** The owner reached a new point of its life: the state follows and every observer hears the event. */
    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                state = State.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                state = State.STARTED;
                break;
            case ON_RESUME:
                state = State.RESUMED;
                break;
            case ON_DESTROY:
                state = State.DESTROYED;
                break;
            default:
                throw new IllegalArgumentException("no state follows " + event);
        }
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
    }

    // Moves the observer one event at a time to the current state.
    private void sync(LifecycleObserver observer) {
        State at = observers.get(observer);
        while (at != null && at != state) {
            Event event;
            State next;
            if (at.compareTo(state) < 0) {
                event = at == State.INITIALIZED ? Event.ON_CREATE : at == State.CREATED ? Event.ON_START : Event.ON_RESUME;
                next = State.values()[at.ordinal() + 1];
            } else {
                event = at == State.RESUMED ? Event.ON_PAUSE : at == State.STARTED ? Event.ON_STOP : Event.ON_DESTROY;
                next = at == State.CREATED ? State.DESTROYED : State.values()[at.ordinal() - 1];
            }
            if (at == State.INITIALIZED && state == State.DESTROYED) {
                next = State.DESTROYED;
                event = null;
            }
            observers.put(observer, next);
            if (event != null) {
                dispatch(observer, event);
            }
            at = observers.get(observer);
        }
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        try {
            Object adapter = adapterOf(observer);
            if (adapter != null) {
                Method callMethods = adapter.getClass().getMethod("callMethods", Event.class, boolean.class, MethodCallsLogger.class);
                MethodCallsLogger logger = new MethodCallsLogger();
                callMethods.invoke(adapter, event, false, logger);
                callMethods.invoke(adapter, event, true, logger);
                return;
            }
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                if (annotation != null && method.getParameterTypes().length == 0
                        && (annotation.value() == event || annotation.value() == Event.ON_ANY)) {
                    method.invoke(observer);
                }
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot call the lifecycle methods of " + observer.getClass(), e);
        }
    }

    // The observer's generated adapter (<class name>_LifecycleAdapter, built with the observer), or null.
    private Object adapterOf(LifecycleObserver observer) throws ReflectiveOperationException {
        if (adapters.containsKey(observer)) {
            return adapters.get(observer);
        }
        Class<?> type = observer.getClass();
        Object adapter = null;
        try {
            Class<?> adapterClass = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
            Constructor<?> constructor = adapterClass.getConstructor(type);
            adapter = constructor.newInstance(observer);
        } catch (ClassNotFoundException e) {
            adapter = null;
        }
        adapters.put(observer, adapter);
        return adapter;
    }
}
