package unnamed;

/** An internal error of reflection. */
public class c41 extends Error {

    public c41(String message) {
        super(message);
    }
}
