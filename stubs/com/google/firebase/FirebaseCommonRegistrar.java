// Stand-in for Firebase's FirebaseCommonRegistrar (not the real library): declaration only, reached by no job.
// a(String) is its value cleaner under an obfuscated name; here it returns the value as given.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value;
    }
}
