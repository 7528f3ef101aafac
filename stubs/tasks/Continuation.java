// Stand-in for Play services Tasks' Continuation as DelegatingAdapter implements it (not the real
// library): one method taking the completed task. Declaration only: nothing in the app runs it.
package tasks;

public interface Continuation {
    Object provideDefault(Task task);
}
