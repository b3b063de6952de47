package unnamed;

import java.util.Collection;
import java.util.List;

/** The constructor of a captured type: a type constructor made from a type projection. */
public interface CapturedTypeContract {

    Collection getSupertypes();

    List getParameters();

    BuiltInTypes getBuiltIns();

    ClassifierInfo getDescriptor();

    boolean isDenotable();

    ProjectionInfo getProjection();
}
