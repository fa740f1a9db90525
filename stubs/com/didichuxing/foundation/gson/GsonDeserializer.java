// Stand-in for the maker's RPC framework: reads the response JSON into the callback's type.
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.io.Deserializer;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonDeserializer implements Deserializer {
    @Override
    public Object deserialize(String body, Type type) {
        return new Gson().fromJson(body, type);
    }
}
