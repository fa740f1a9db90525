/*
 * Wraps a service class. The private constructor means instances come only from build, and the
 * class is read back through getServiceClass.
 */
package service;

/** Builds the service of a type that the router serves. */
public class ServiceBuilder<T> {
    private final Class<T> serviceClass;

    private ServiceBuilder(Class<T> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public static <T> ServiceBuilder<T> build(Class<T> serviceClass) {
        return new ServiceBuilder<>(serviceClass);
    }

    public Class<T> getServiceClass() {
        return serviceClass;
    }
}
