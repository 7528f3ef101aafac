// Stand-in for an unidentified library interface that MixedHandler implements under the name ConfigSource
// (not the real library; its one method keeps the name l()): declaration only, reached by nothing the app runs.
// It is not config.ConfigSource, which DelegatingAdapter implements with other methods.
package source;

public interface ConfigSource {
    void l();
}
