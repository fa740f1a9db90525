// Stand-in for the maker's voice-assistant SDK: the account-changed event on the EventBus.
package event;

public class AccountEvent {
}
