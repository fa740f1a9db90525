/*
 * An argument check that hands the value back, so it can wrap an expression in place.
 */
package common;

public class Preconditions {

    /** The object itself; a NullPointerException with {@code message} when it is null. */
    public static <T> T checkNotNull(T object, String message) {
        // Only null fails; empty strings and zero pass.
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
