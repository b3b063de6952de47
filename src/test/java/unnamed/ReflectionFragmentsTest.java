package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Type;
import java.util.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ReflectionFragmentsTest {
    static final String C = "kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl";
    static final kv6 SRC = new kv6() {};
    static final vp4 STR = owner("java.lang.String");

    static vp4 owner(String name) {
        return new vp4() {
            public jc1 a_3() { return this; }
            public st4 getName() { return new st4(name); }
        };
    }

    static SimpleFunctionDescriptorImpl fn(int kind, vp4 owner, qx3 dispatch) {
        SimpleFunctionDescriptorImpl d = SimpleFunctionDescriptorImpl.create(owner, new st4("f"), kind, SRC);
        d.initialize(null, dispatch, List.of(), List.of(), List.of(), null, lp4.FINAL, am1.PUBLIC);
        return d;
    }

    static void arg(String param, String method, ThrowingRunnable r) {
        assertEquals("Argument for @NotNull parameter '" + param + "' of " + C + "." + method + " must not be null",
                assertThrows(IllegalArgumentException.class, r).getMessage());
    }

    @Test
    public void createsInitializesAndCopiesDescriptor() {
        qx3 recv = () -> null;
        SimpleFunctionDescriptorImpl d = fn(1, STR, recv);
        assertSame(d, d.getOriginal());
        assertSame(recv, ur7.g(d));
        Map data = new HashMap(Map.of("k", 1));
        d.initialize(null, recv, List.of(), List.of(), List.of(), null, lp4.OPEN, am1.PUBLIC, data);
        data.clear();
        d.initialize(null, recv, List.of(), List.of(), List.of(), null, lp4.OPEN, am1.PUBLIC, data);
        assertEquals(Map.of("k", 1), d.H0);
        assertSame(lp4.OPEN, d.modality);

        jt2 copy = d.newCopyBuilder().setName(new st4("g")).build();
        assertSame(copy, copy.a_4());
        assertEquals("g", copy.getName().toString());
        assertSame(STR, copy.h_2());
        assertSame(recv, copy.dispatchReceiverParameter);
        assertEquals(Map.of("k", 1), copy.H0);
        jt2 sub = d.createSubstitutedCopy(2, op4.y, STR, d, null, SRC);
        assertSame(d, sub.a_4());
        assertSame(d.getName(), sub.getName());
        assertEquals(2, sub.V());
    }

    @Test
    public void refusesNullsWithTheirMessages() {
        SimpleFunctionDescriptorImpl d = fn(1, STR, null);
        arg("containingDeclaration", "create", () -> SimpleFunctionDescriptorImpl.create(null, new st4("f"), 1, SRC));
        arg("kind", "create", () -> SimpleFunctionDescriptorImpl.create(STR, new st4("f"), 0, SRC));
        arg("source", "<init>", () -> d.createSubstitutedCopy(1, op4.y, STR, null, null, null));
        arg("newOwner", "createSubstitutedCopy", () -> d.createSubstitutedCopy(1, op4.y, null, null, null, SRC));
        arg("visibility", "initialize", () -> d.initialize(null, null, List.of(), List.of(), List.of(), null, null, null));
        arg("typeParameters", "initialize", () -> d.initialize(null, null, List.of(), null, List.of(), null, null, am1.PUBLIC, null));
        arg("containingDeclaration", "<init>", () -> SimpleFunctionDescriptorImpl.u0(99));
        assertEquals("@NotNull method " + C + ".getOriginal must not return null",
                assertThrows(IllegalStateException.class, () -> SimpleFunctionDescriptorImpl.u0(24)).getMessage());
    }

    static ir3 callable(sa0 d, fb0 caller, boolean bound) {
        return new ir3() {
            public sa0 r() { return d; }
            public fb0 o() { return caller; }
            public boolean u() { return bound; }
        };
    }

    static Object type(ir3 c, int index, q55 p) {
        return new ReflectionTypeSupplier(new dt3(c, index, p), 1).invoke();
    }

    @Test
    public void resolvesParameterTypeOnEachCallerKind() {
        ax3 t = () -> null;
        q55 p = () -> t;
        sa0 d = fn(1, STR, null);
        fb0 plain = () -> List.of(int.class, long.class);
        assertSame(t, new ReflectionTypeSupplier(new dt3(callable(d, plain, false), 1, p), 0).invoke());
        assertSame(long.class, type(callable(d, plain, false), 1, p));

        es7 ex = new es7(() -> List.of(int.class, long.class, char.class), new qi3(0, 0), new qi3(1, 2), new qi3(1, 0));
        assertSame(int.class, type(callable(d, ex, false), 0, p));
        assertArrayEquals(new Type[] {long.class, char.class}, ((ct3) type(callable(d, ex, false), 1, p)).types);
        assertArrayEquals(new Type[] {int.class, long.class}, ((ct3) type(callable(d, ex, true), 0, p)).types);

        ds7 groups = new ds7(List.of(List.of(int.class), List.of(long.class, char.class), List.of()));
        assertSame(int.class, type(callable(d, groups, false), 0, p));
        assertArrayEquals(new Type[] {long.class, char.class}, ((ct3) type(callable(d, groups, false), 1, p)).types);
        for (fb0 caller : List.of(ex, groups)) {
            assertEquals("Expected at least 1 type for compound type",
                    assertThrows(c41.class, () -> type(callable(d, caller, false), 2, p)).getMessage());
        }
    }

    @Test
    public void resolvesInheritedReceiverToOwnerClass() {
        qx3 recv = () -> null;
        fb0 plain = () -> List.of(int.class);
        assertSame(String.class, type(callable(fn(2, STR, recv), plain, false), 0, recv));
        // Declared, not inherited: the caller's type
        assertSame(int.class, type(callable(fn(1, STR, recv), plain, false), 0, recv));
        assertEquals("Cannot determine receiver Java type of inherited declaration: " + recv,
                assertThrows(c41.class, () -> type(callable(fn(2, owner("no.Such"), recv), plain, false), 0, recv))
                        .getMessage());
    }

    @Test
    public void capturedSupertypeFollowsProjection() {
        TypeRef any = () -> null;
        BuiltInTypes[] builtIns = {() -> any};
        CapturedTypeContract k = new CapturedTypeContract() {
            public Collection getSupertypes() { return null; }
            public List getParameters() { return null; }
            public BuiltInTypes getBuiltIns() { return builtIns[0]; }
            public ClassifierInfo getDescriptor() { return null; }
            public boolean isDenotable() { return true; }
            public ProjectionInfo getProjection() { return null; }
        };
        TypeRef t = () -> k;
        assertEquals(List.of(t), new CapturedTypeConstructor(new ProjectionInfo(ProjectionVariance.OUT_VARIANCE, t)).getSupertypes());
        CapturedTypeConstructor in = new CapturedTypeConstructor(new ProjectionInfo(ProjectionVariance.IN_VARIANCE, t));
        assertEquals(List.of(any), in.getSupertypes());

        assertThrows(NullPointerException.class, () -> new CapturedTypeConstructor(null));
        assertThrows(NullPointerException.class,
                () -> new CapturedTypeConstructor(new ProjectionInfo(ProjectionVariance.OUT_VARIANCE, null)).getSupertypes());
        builtIns[0] = null;
        assertThrows(NullPointerException.class, in::getBuiltIns);
    }

    @Test
    public void keySetsJoinMapAndOwnerKeys() {
        Map first = new LinkedHashMap(Map.of("a", 1));
        first.put("b", 2);
        KeyedMaps maps = new KeyedMaps(first, Map.of("x", 1));
        KeySource owner = new KeySource() {
            public Collection firstKeys() { return List.of("c", "a"); }
            public Collection secondKeys() { return List.of("y"); }
        };
        assertEquals(List.of("a", "b", "c"),
                new ArrayList((Set) new LazyHolder<>(new KeySetProvider(maps, owner, 0)).getValue()));
        assertEquals(Set.of("x", "y"), new KeySetProvider(maps, owner, 1).invoke());
    }
}
