// Stand-in for a library strategy type (not the real library): declaration only, reached by nothing the app runs.
package strategy;

public interface Strategy {
}
