/*
 * Wraps a lazily opened input stream: the first getStream call asks the subclass's openStream and
 * caches the result, later calls return that same stream, and close releases it quietly.
 */
package v90;

import android.content.Context;

import java.io.InputStream;

import j20.StreamUtils;

@Deprecated
public abstract class ConfigSource {
    public InputStream stream;
    public final Context context;

    public ConfigSource(Context context) {
        this.context = context;
    }

    public InputStream getStream() {
        if (this.stream == null) {
            this.stream = openStream(this.context);
        }
        return this.stream;
    }

    public final void close() {
        StreamUtils.INSTANCE.closeQuietly(this.stream);
    }

    public abstract InputStream openStream(Context context);
}
