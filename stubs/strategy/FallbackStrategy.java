// Stand-in for a library strategy (not the real library): declaration only, reached by nothing the app runs.
package strategy;

import java.util.List;

public class FallbackStrategy implements Strategy {
    public final List entries;

    public FallbackStrategy(List entries) {
        this.entries = entries;
    }
}
