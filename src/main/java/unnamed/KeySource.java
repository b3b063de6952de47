package unnamed;

import java.util.Collection;

/** An owner's keys of both kinds. */
public interface KeySource {

    Collection firstKeys();

    Collection secondKeys();
}
