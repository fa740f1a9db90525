// Stand-in for the maker's RPC framework: turns a response body into the callback's type.
package com.didichuxing.foundation.io;

import java.lang.reflect.Type;

public interface Deserializer {
    Object deserialize(String body, Type type);
}
