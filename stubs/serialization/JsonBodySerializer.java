// Stand-in for the maker's RPC framework: the JSON body serializer.
package serialization;

import com.didichuxing.foundation.gson.fiftysevenxoewylync_2;

public class JsonBodySerializer extends fiftysevenxoewylync_2 {
}
