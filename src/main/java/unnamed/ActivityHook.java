package unnamed;

/** Work done on an activity as it comes up. */
public interface ActivityHook {
    void attachDrawListener(HostActivity activity);
}
