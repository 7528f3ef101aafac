// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not the real library), in the form
// MainActivity's ReadyCallback implements: a() is called once initialisation has completed.
package q3;

public interface c_2 {
    void a();
}
