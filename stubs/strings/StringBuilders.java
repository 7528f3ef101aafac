// Stand-in for a D8-outlined StringBuilder helper (not the real library): declaration only, reached by no job.
// It appends two strings and returns the text.
package strings;

public final class StringBuilders {
    public static String finish(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
