// Stand-in for the maker's RPC framework: the JSON body serializer.
package serialization;

import com.didichuxing.foundation.gson.GsonSerializer;

public class JsonBodySerializer extends GsonSerializer {
}
