/*
 * Marks a tracking event id with a text description that is kept in source only and never reaches
 * compiled classes.
 */
package tracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Describes what a tracking event id means. */
@Retention(RetentionPolicy.SOURCE)
public @interface EventDesc {
    String desc();
}
