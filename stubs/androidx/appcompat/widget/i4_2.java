// Stand-in for Firebase Components' ComponentContainer (obfuscated name, not the real library): declaration
// only, reached by no job.
package androidx.appcompat.widget;

public interface i4_2 {
    Object a(Class type);
}
