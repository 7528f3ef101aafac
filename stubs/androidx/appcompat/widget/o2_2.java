// Stand-in for an AndroidX AppCompat interface (obfuscated name, not the real library) that NetworkCache implements;
// no member of it is called. Declaration only, reached by no job.
package androidx.appcompat.widget;

public interface o2_2 {
}
