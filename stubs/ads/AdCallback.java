// Stand-in for Play services Tasks' static helpers, under the name NetworkCache uses (not the real library, and not an
// ad class): declaration only, reached by nothing the app runs. fromList is Tasks.forResult: a task already completed with the list,
// built by callbacks.AdCallback.resultOf.
package ads;

import java.util.ArrayList;

public class AdCallback {
    public static Object fromList(ArrayList items) {
        return callbacks.AdCallback.resultOf(items);
    }
}
