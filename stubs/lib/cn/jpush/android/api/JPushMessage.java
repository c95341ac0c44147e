/* Stand-in for the JPush Android SDK (push service, not served here): the alias-operation result value. */
package cn.jpush.android.api;

/**
 * There are no getters here, unlike JPush's class.
 */
public class JPushMessage {
    private final String alias;
    private final int sequence;
    private final int errorCode;

    public JPushMessage(String alias, int sequence, int errorCode) {
        this.alias = alias;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
