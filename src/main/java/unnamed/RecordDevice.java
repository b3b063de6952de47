package unnamed;

/**
 * The app's device that recorded a record: the device type (the platform's numbers), the
 * manufacturer and the model, either of which may be null.
 */
public final class RecordDevice {
    public final int type;
    public final String manufacturer;
    public final String model;

    public RecordDevice(String manufacturer, int type, String model) {
        this.type = type;
        this.manufacturer = manufacturer;
        this.model = model;
    }
}
