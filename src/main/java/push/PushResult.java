package push;

/** Outcome of the push registration: success and the device token, or the reason it failed. */
public class PushResult {

    private final boolean success;
    private final String token;
    private final String message;

    /**
     * Immutable; the token is null when registration failed, as ImageLoader builds it.
     */
    public PushResult(boolean success, String token, String message) {
        this.success = success;
        this.token = token;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }
}
