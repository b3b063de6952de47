package unnamed;

/** A request's result as sent to a controller. */
public final class ResultPayload {
}
