/*
 * Holds one static array of six attribute ids; being abstract, it has no instances.
 */
package app.ads;

/** Attribute resource ids. */
public abstract class ThemeAttrs {
    public static final int[] attributeIds = {2130968634, 2130969113, 2130969209, 2130969213, 2130969214, 2130969215};
}
