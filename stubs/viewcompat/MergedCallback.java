// Stand-in for a D8-merged Firebase lambda class (not the real library) whose kind selects what it does; here
// the version extractors of FirebaseCommonRegistrar: declaration only, reached by no job.
package viewcompat;

import app.library.VersionExtractor;

public class MergedCallback implements VersionExtractor {
    public int kind;
}
