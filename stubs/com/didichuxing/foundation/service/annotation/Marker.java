// Stand-in for the maker's service library: marks a service interface for its loader.
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Marker {
}
