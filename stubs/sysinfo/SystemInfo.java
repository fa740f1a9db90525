// Stand-in for the maker's system-info helper: whether location is being faked (mock locations on).
package sysinfo;

public class SystemInfo {
    public static volatile boolean isSpoofing = false;
}
