package chat;

/** Kinds of message in the customer-service chat of the gift screens. */
public class ServiceMsgType {

    /**
     * Three distinct numbers, one per kind; greeting(), queueing() and user() are the only way to
     * read them.
     */
    private static final int GREETING = 1;
    private static final int QUEUEING = 2;
    private static final int USER = 3;

    /** The service's greeting / automatic reply, shown on the left. */
    public static int greeting() {
        return GREETING;
    }

    /** The service's note that the user is queued for a person, shown in the middle. */
    public static int queueing() {
        return QUEUEING;
    }

    /** What the user sent, shown on the right. */
    public static int user() {
        return USER;
    }
}
