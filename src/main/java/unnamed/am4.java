package unnamed;

/** The sub-menu of an action item. */
public interface am4 {
}
