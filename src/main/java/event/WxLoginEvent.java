package event;

/**
 * Posted on the RxBus by WXEntryActivity with the code of a WeChat sign-in; the web bridge passes
 * it on to its page.
 */
public class WxLoginEvent {

    /**
     * Kept exactly as passed, including null or empty.
     */
    private final String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
