package unnamed;

/** The app's data origin of a record: the package name of the app that wrote it. */
public final class RecordDataOrigin {
    public final String packageName;

    public RecordDataOrigin(String packageName) {
        this.packageName = packageName;
    }
}
