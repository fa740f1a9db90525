// Stand-in for the maker's RPC framework, under the name the code writes: the text deserializer.
package com.didichuxing.foundation.io;

public class fiftysevenxpcqaic_2 extends StringDeserializer {
}
