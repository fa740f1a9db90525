/*
 * Plain holder of three strings annotated non-null: name, version and label.
 */
package n5;

import androidx.annotation.NonNull;

public class VersionInfo {
    @NonNull
    public String name;
    @NonNull
    public String version;
    @NonNull
    public String label;
}
