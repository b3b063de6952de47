package unnamed;

public final class y63 {

    private y63() {
    }

    /** Reports that reflection cannot handle the declaration: throws c41 with the message and it. */
    public static void l(Object declaration, String message) {
        throw new c41(message + declaration);
    }
}
