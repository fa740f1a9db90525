// Stand-in for the maker's RPC framework, under the name the code writes: the Gson deserializer.
package com.didichuxing.foundation.gson;

public class fiftysevenihcayk_2 extends GsonDeserializer {
}
