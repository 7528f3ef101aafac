// Stand-in for a library strategy (not the real library): declaration only, reached by nothing the app runs.
package strategy;

import java.util.List;

public class SupportedStrategy implements Strategy {
    public final int mode;
    public final List entries;

    public SupportedStrategy(int mode, List entries) {
        this.mode = mode;
        this.entries = entries;
    }
}
