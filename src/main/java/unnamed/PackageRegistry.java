package unnamed;

import java.util.List;

public final class PackageRegistry {
  /** The app's package list, loaded once, on first read. */
  public static final LazyHolder<List<AppPackage>> lazyPackages = new LazyHolder<>(PackageListLoader::load);
}
