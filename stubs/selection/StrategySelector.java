// Stand-in for a library interface that DelegatingAdapter implements (not the real library): declaration only,
// reached by nothing the app runs.
package selection;

import strategy.Strategy;

public interface StrategySelector {
    Strategy createStrategy();
}
