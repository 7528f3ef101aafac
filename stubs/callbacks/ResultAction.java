// Stand-in for AndroidX Activity's merged ActivityResultContracts (not the real library): kind names the
// contract. Every kind the app registers (7 to 10) is StartActivityForResult: the launcher starts the Intent
// it is given and the result comes back as it is.
package callbacks;

public class ResultAction {
    public final int kind;

    public ResultAction(int kind) {
        this.kind = kind;
    }
}
