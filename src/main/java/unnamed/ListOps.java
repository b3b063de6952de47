package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListOps {
  public static <T> List<T> toList(Collection<T> collection) {
    return new ArrayList<>(collection);
  }

  /** The last n elements of the list, so that of a list in start order the newest stay. */
  public static <T> List<T> limit(List<T> list, int n) {
    return list.size() <= n ? list : new ArrayList<>(list.subList(list.size() - n, list.size()));
  }
}
