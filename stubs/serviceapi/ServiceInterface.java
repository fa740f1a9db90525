// Stand-in for the maker's service library: marks a service interface.
package serviceapi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ServiceInterface {
}
