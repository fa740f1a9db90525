/*
 * Gives a standalone LifecycleOwner whose state is driven by hand: the constructor moves it
 * straight to CREATED, destroy() moves it to DESTROYED, and observers attach through
 * getLifecycle().
 */
package app.router;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleHolder implements LifecycleOwner {
    public final LifecycleRegistry registry;
    
    public LifecycleHolder() {
        registry = new LifecycleRegistry(this);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }
    
    /**
     * The constructor has already sent ON_CREATE, so this call repeats an event for a registry
     * that is already CREATED.
     */
    public void create() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }
    
    public void destroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
    
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
