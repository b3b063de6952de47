package unnamed;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Mode 0 returns ur7.d of the declaration. Any other mode resolves a reflection Type for index
 * context.y.
 */
public final class ReflectionTypeSupplier implements cs2 {

    public final int mode;
    public final dt3 context;

    public ReflectionTypeSupplier(dt3 context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {

        int mode = this.mode;
        dt3 context = this.context;
        switch (mode) {
            case 0:
                return ur7.d(context.a());
            default:
                q55 declaration = context.a();
                int index = context.y;
                ir3 caller = context.x;
                Object instantiated = null;

                // The receiver path needs all three: a qx3 declaration, a match with ur7.g of the
                // caller, and V() of 2.
                if (declaration instanceof qx3 && jk3.c(ur7.g(caller.r()), declaration) && caller.r().V() == 2) {
                    // Receiver type taken from the Java class of the containing declaration
                    jc1 receiverParameter = caller.r().h_2();
                    // Throws NullPointerException if there is no containing declaration.
                    receiverParameter.getClass();

                    Class klass = ur7.j((vp4) receiverParameter);
                    if (klass != null) {
                        instantiated = klass;
                    } else {
                        // If y63.l returns, the result stays null.
                        y63.l(declaration, "Cannot determine receiver Java type of inherited declaration: ");
                    }
                } else {
                    fb0 container = caller.o();
                    if (container instanceof es7) {
                        List typeArguments;
                        Type[] typesArray;

                        // The index shifts by one and the range is rebased past the end of d(0).
                        // If d(0).y is 1 and d(index+1) spans 3 to 4, the slice is 1 to 2.
                        if (caller.u()) {
                            qi3 x = ((es7)container).d(index + 1);
                            qi3 y = ((es7)container).d(0);
                            int l = y.y + 1;
                            int i = x.x;
                            int j = x.y;

                            typeArguments = iu0.Q(((es7)container).b.a(), new si3(i - l, j - l, 1));
                        } else {
                            typeArguments = iu0.Q(((es7)container).b.a(), ((es7)container).d(index));
                        }

                        typesArray = (java.lang.reflect.Type[]) ((Collection)typeArguments).toArray(new java.lang.reflect.Type[0]);

                        typesArray = Arrays.copyOf(typesArray, typesArray.length);

                        int count = typesArray.length;
                        java.lang.reflect.Type compoundType;
                        // An empty list throws c41, one type is returned as is, and several are
                        // wrapped in ct3.
                        if (count == 0) {
                            throw new c41("Expected at least 1 type for compound type");
                        } else if (count != 1) {
                            compoundType = new ct3(typesArray);
                        } else {
                            compoundType = (java.lang.reflect.Type)xj.A(typesArray);
                        }

                        instantiated = compoundType;
                    } else if (container instanceof ds7) {
                        // Class[] is widened to Type[] by copyOf so it can feed the same compound
                        // rule.
                        Class[] classes = (Class[]) ((Collection) ((ds7)container).d.get(index)).toArray(new Class[0]);

                        Type[] typesArray = Arrays.copyOf(classes, classes.length);

                        int count = typesArray.length;
                        Type compoundType;
                        if (count == 0) {
                            throw new c41("Expected at least 1 type for compound type");
                        } else if (count != 1) {
                            compoundType = new ct3(typesArray);
                        } else {
                            compoundType = (Type)xj.A(typesArray);
                        }

                        instantiated = compoundType;
                    } else {
                        // An index outside the container list throws.
                        instantiated = container.a().get(index);
                    }
                }

                return instantiated;

        }
    }
}
