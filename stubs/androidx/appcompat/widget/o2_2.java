// Stand-in for an AndroidX AppCompat interface (not the real library) that NetworkCache implements;
// no member of it is called. Declaration only, reached by nothing the app runs.
package androidx.appcompat.widget;

public interface o2_2 {
}
