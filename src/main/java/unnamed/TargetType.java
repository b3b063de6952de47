package unnamed;

/** The class the registrations bind. */
public class TargetType {
}
