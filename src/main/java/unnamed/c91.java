package unnamed;

/** The app's data origin of a record: a is the package name of the app that wrote it. */
public final class c91 {
    public final String a;

    public c91(String packageName) {
        this.a = packageName;
    }
}
