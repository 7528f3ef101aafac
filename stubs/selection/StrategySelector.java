// Stand-in for a library interface that DelegatingAdapter implements (not the real library): declaration only,
// reached by no job.
package selection;

import strategy.Strategy;

public interface StrategySelector {
    Strategy createStrategy();
}
