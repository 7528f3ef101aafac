// Stand-in for Firebase Components' ComponentContainer (not the real library): declaration
// only, reached by nothing the app runs.
package androidx.appcompat.widget;

public interface i4_2 {
    Object a(Class type);
}
