// Stand-in for Firebase Components' Component (not the real library): declaration only, reached by no job.
package components;

public class ComponentRegistration {
    public ComponentFactory factory;
}
