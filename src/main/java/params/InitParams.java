/*
 * An immutable holder for the token, greatId and appKey given to the constructor. The getters
 * return them unchanged, nulls included.
 */
package params;

/** The account that the log reports are sent for. */
public class InitParams {
    private final String token;
    private final String greatId;
    private final String appKey;

    public InitParams(String token, String greatId, String appKey) {
        this.token = token;
        this.greatId = greatId;
        this.appKey = appKey;
    }

    public String getToken() {
        return token;
    }

    public String getGreatId() {
        return greatId;
    }

    public String getAppKey() {
        return appKey;
    }
}
