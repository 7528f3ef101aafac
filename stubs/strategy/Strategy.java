// Stand-in for a library strategy type (not the real library): declaration only, reached by no job.
package strategy;

public interface Strategy {
}
