package unnamed;

/**
 * The app's device that recorded a record: a the device type (the platform's numbers), b the
 * manufacturer and c the model, either of which may be null.
 */
public final class tn1 {
    public final int a;
    public final String b;
    public final String c;

    public tn1(String manufacturer, int type, String model) {
        this.a = type;
        this.b = manufacturer;
        this.c = model;
    }
}
