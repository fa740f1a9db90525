/*
 * Unchecked exception whose message reads "Could not load '<library>', <message>", e.g. 'foo' and
 * "not found" give "Could not load 'foo', not found".
 */
package com.didi.tools.ultron.loader

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LibraryLoadException(library: String, message: String) : RuntimeException(
  "Could not load '$library', $message"
)
