package unnamed;

/** An item a controller's request is about. */
public final class RequestItem {
}
