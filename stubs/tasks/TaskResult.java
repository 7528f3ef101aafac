// Stand-in for Play services Tasks' Task (not the real library), under the name NetworkCache uses.
// BaseTask implements it (see Task). Nothing calls a member through this name.
package tasks;

public interface TaskResult {
}
