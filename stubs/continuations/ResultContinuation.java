// Stand-in for a Firebase Remote Config success continuation (not the real library), a
// switch-on-int group: kinds 8 (after storing the defaults) and 9 (after the fetch) both ignore
// their input and return a task completed with a null result.
package continuations;

import tasks.BaseTask;
import tasks.SuccessContinuation;
import tasks.Tasks;

public final class ResultContinuation implements SuccessContinuation {
    public final int kind;

    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseTask then(Object result) {
        return Tasks.forResult(null);
    }
}
