package unnamed;

/** TargetType under its short name. */
public final class bb8 extends TargetType {
}
