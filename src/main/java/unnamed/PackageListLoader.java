package unnamed;

import java.util.Collections;
import java.util.List;

public final class PackageListLoader {
  /** The app's packages: its own, which holds its native modules. */
  public static List<AppPackage> load() {
    return Collections.singletonList(new AppPackage());
  }
}
