// Stand-in for Firebase Components' Component (not the real library): declaration only, reached by nothing the app runs.
package components;

public class ComponentRegistration {
    public ComponentFactory factory;
}
