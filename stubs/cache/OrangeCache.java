// Stand-in for the maker's voice-assistant SDK cache (held, never read, by its presenter).
package cache;

public class OrangeCache {
}
