// Stand-in for a marker annotation of the maker's service library, under its name as the code
// writes it.
package com.didichuxing.foundation.fiftysevenikrgn.fiftysevenihcayk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface fiftysevenikrgn {
}
