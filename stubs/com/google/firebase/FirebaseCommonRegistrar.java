// Stand-in for Firebase's FirebaseCommonRegistrar (not the real library): declaration only, reached by nothing the app runs.
// a(String) is its value cleaner; here it returns the value as given.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value;
    }
}
