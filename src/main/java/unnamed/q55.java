package unnamed;

/** A parameter declaration. */
public interface q55 {

    ax3 getType();
}
