/*
 * Fixes GeneratedComponent's type to Object and adds access to a component manager.
 */
package app.hilt.internal;

public interface ComponentOwner extends GeneratedComponent<Object> {
    GeneratedComponent<?> componentManager();
    
    @Override
    Object generatedComponent();
}
