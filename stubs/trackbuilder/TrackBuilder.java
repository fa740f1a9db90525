// Stand-in for the maker's cross-platform engine tracking: what a track reports about.
package trackbuilder;

public class TrackBuilder {
    public String type;
    public String version;
    public String moduleName;
    public String moduleVersion;
    public String resource;
}
