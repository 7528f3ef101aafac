// Stand-in for a merged Firebase callback class (not the real library) whose kind selects what it does; here
// the version extractors of FirebaseCommonRegistrar: declaration only, reached by nothing the app runs.
package viewcompat;

import app.library.VersionExtractor;

public class MergedCallback implements VersionExtractor {
    public int kind;
}
