// Stand-in for the maker's RPC framework: hands the response body on as text.
package com.didichuxing.foundation.io;

import java.lang.reflect.Type;

public class StringDeserializer implements Deserializer {
    @Override
    public Object deserialize(String body, Type type) {
        return body;
    }
}
