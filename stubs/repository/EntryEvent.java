// Stand-in for the maker's voice-assistant SDK: an entry event to report.
package repository;

public class EntryEvent {
    public String type;
    public String name;
    public String label;
}
