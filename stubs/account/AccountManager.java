// Stand-in for the maker's voice-assistant SDK account: the host hands in no user here, so the
// user is an empty one.
package account;

public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    private final User user = new User();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private long uid;
        private String phone = "";

        public long getUid() {
            return uid;
        }

        public String getPhone() {
            return phone;
        }
    }
}
