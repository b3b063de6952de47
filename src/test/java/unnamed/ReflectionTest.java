/*
 * Checks the Kotlin reflection descriptor classes: creating, initializing and copying
 * SimpleFunctionDescriptorImpl along with its null-argument messages, resolving parameter Java
 * types through ReflectionTypeSupplier for each caller kind, the supertypes of a
 * CapturedTypeConstructor, and the merged key sets of KeySetProvider. The static helpers build the
 * minimal owners, descriptors and callables that the tests share.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Type;
import java.util.*;
import kotlin.ranges.IntRange;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ReflectionTest {
    /**
     * Slash-separated internal class name that the expected null-check messages embed.
     */
    static final String C = "kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl";
    static final SourceElement SRC = new SourceElement() {};
    /**
     * Owner named after a class the JVM can load, which inherited-receiver resolution needs.
     */
    static final ClassDescriptor STR = owner("java.lang.String");

    static ClassDescriptor owner(String name) {
        return new ClassDescriptor() {
            public DeclarationDescriptor getOriginalDeclaration() { return this; }
            public Name getName() { return new Name(name); }
        };
    }

    /**
     * Creates a descriptor of the given kind and initializes it with empty lists, FINAL and
     * PUBLIC; kind 2 makes receivers resolve as inherited.
     */
    static SimpleFunctionDescriptorImpl fn(int kind, ClassDescriptor owner, ReceiverParameterDescriptor dispatch) {
        SimpleFunctionDescriptorImpl d = SimpleFunctionDescriptorImpl.create(owner, new Name("f"), kind, SRC);
        d.initialize(null, dispatch, List.of(), List.of(), List.of(), null, Modality.FINAL, Visibility.PUBLIC);
        return d;
    }

    /**
     * Runs r and requires an IllegalArgumentException whose message names the parameter and the
     * method of C.
     */
    static void arg(String param, String method, ThrowingRunnable r) {
        assertEquals("Argument for @NotNull parameter '" + param + "' of " + C + "." + method + " must not be null",
                assertThrows(IllegalArgumentException.class, r).getMessage());
    }

    @Test
    public void createsInitializesAndCopiesDescriptor() {
        ReceiverParameterDescriptor recv = () -> null;
        SimpleFunctionDescriptorImpl d = fn(1, STR, recv);
        assertSame(d, d.getOriginal());
        assertSame(recv, DescriptorUtils.getDispatchReceiverParameter(d));
        // The map is mutable so that it can be cleared after the first initialize; userDataMap
        // still holding k afterwards shows that the descriptor did not keep the caller's map
        // object, and that the empty map passed next did not replace the entry.
        Map data = new HashMap(Map.of("k", 1));
        d.initialize(null, recv, List.of(), List.of(), List.of(), null, Modality.OPEN, Visibility.PUBLIC, data);
        data.clear();
        d.initialize(null, recv, List.of(), List.of(), List.of(), null, Modality.OPEN, Visibility.PUBLIC, data);
        assertEquals(Map.of("k", 1), d.userDataMap);
        assertSame(Modality.OPEN, d.modality);

        // A builder copy is its own original and carries over the owner, the dispatch receiver and
        // the user data.
        FunctionDescriptorImpl copy = d.newCopyBuilder().setName(new Name("g")).build();
        assertSame(copy, copy.getOriginalFunction());
        assertEquals("g", copy.getName().toString());
        assertSame(STR, copy.getContainingDeclaration());
        assertSame(recv, copy.dispatchReceiverParameter);
        assertEquals(Map.of("k", 1), copy.userDataMap);
        // A substituted copy points back to d as its original, reuses d's Name object and takes
        // kind 2.
        FunctionDescriptorImpl sub = d.createSubstitutedCopy(2, Annotations.EMPTY, STR, d, null, SRC);
        assertSame(d, sub.getOriginalFunction());
        assertSame(d.getName(), sub.getName());
        assertEquals(2, sub.getKind());
    }

    @Test
    public void refusesNullsWithTheirMessages() {
        SimpleFunctionDescriptorImpl d = fn(1, STR, null);
        arg("containingDeclaration", "create", () -> SimpleFunctionDescriptorImpl.create(null, new Name("f"), 1, SRC));
        // Kind 0 is refused as a null kind.
        arg("kind", "create", () -> SimpleFunctionDescriptorImpl.create(STR, new Name("f"), 0, SRC));
        // A null source is reported from the constructor, which createSubstitutedCopy reaches,
        // while a null owner is reported by the copy method itself as newOwner.
        arg("source", "<init>", () -> d.createSubstitutedCopy(1, Annotations.EMPTY, STR, null, null, null));
        arg("newOwner", "createSubstitutedCopy", () -> d.createSubstitutedCopy(1, Annotations.EMPTY, null, null, null, SRC));
        // With modality and visibility both null, the message names visibility.
        arg("visibility", "initialize", () -> d.initialize(null, null, List.of(), List.of(), List.of(), null, null, null));
        arg("typeParameters", "initialize", () -> d.initialize(null, null, List.of(), null, List.of(), null, null, Visibility.PUBLIC, null));
        // reportNull picks its message by index: 99 gives the constructor's containingDeclaration
        // argument message, and 24 gives the IllegalStateException for getOriginal returning null.
        arg("containingDeclaration", "<init>", () -> SimpleFunctionDescriptorImpl.reportNull(99));
        assertEquals("@NotNull method " + C + ".getOriginal must not return null",
                assertThrows(IllegalStateException.class, () -> SimpleFunctionDescriptorImpl.reportNull(24)).getMessage());
    }

    static ReflectedCallable callable(CallableDescriptor d, Caller caller, boolean bound) {
        return new ReflectedCallable() {
            public CallableDescriptor getDescriptor() { return d; }
            public Caller getCaller() { return caller; }
            public boolean isBound() { return bound; }
        };
    }

    static Object type(ReflectedCallable c, int index, ParameterDescriptor p) {
        return new ReflectionTypeSupplier(new ReflectedParameter(c, index, p), 1).invoke();
    }

    @Test
    public void resolvesParameterTypeOnEachCallerKind() {
        TypeRef t = () -> null;
        ParameterDescriptor p = () -> t;
        CallableDescriptor d = fn(1, STR, null);
        Caller plain = () -> List.of(int.class, long.class);
        // Mode 0 yields the parameter descriptor's type t; mode 1 yields the caller's parameter
        // type at the index, which is long.class for index 1.
        assertSame(t, new ReflectionTypeSupplier(new ReflectedParameter(callable(d, plain, false), 1, p), 0).invoke());
        assertSame(long.class, type(callable(d, plain, false), 1, p));

        // Index ranges map parameters to caller types: 0..0 gives int alone, 1..2 gives a
        // CompoundType of long and char, and index 0 of the bound callable gives int and long
        // together.
        ValueClassAwareCaller ex = new ValueClassAwareCaller(() -> List.of(int.class, long.class, char.class), new IntRange(0, 0), new IntRange(1, 2), new IntRange(1, 0));
        assertSame(int.class, type(callable(d, ex, false), 0, p));
        assertArrayEquals(new Type[] {long.class, char.class}, ((CompoundType) type(callable(d, ex, false), 1, p)).types);
        assertArrayEquals(new Type[] {int.class, long.class}, ((CompoundType) type(callable(d, ex, true), 0, p)).types);

        // Groups act like ranges: a group of one type gives that type, and a group of two gives a
        // CompoundType.
        ParameterGroupsCaller groups = new ParameterGroupsCaller(List.of(List.of(int.class), List.of(long.class, char.class), List.of()));
        assertSame(int.class, type(callable(d, groups, false), 0, p));
        assertArrayEquals(new Type[] {long.class, char.class}, ((CompoundType) type(callable(d, groups, false), 1, p)).types);
        // The empty range 1..0 and the empty third group both fail with the same error for index
        // 2.
        for (Caller caller : List.of(ex, groups)) {
            assertEquals("Expected at least 1 type for compound type",
                    assertThrows(ReflectionInternalError.class, () -> type(callable(d, caller, false), 2, p)).getMessage());
        }
    }

    @Test
    public void resolvesInheritedReceiverToOwnerClass() {
        ReceiverParameterDescriptor recv = () -> null;
        Caller plain = () -> List.of(int.class);
        // With kind 2 the receiver resolves to the owner's class, String, rather than the caller's
        // int.
        assertSame(String.class, type(callable(fn(2, STR, recv), plain, false), 0, recv));
        // Declared, not inherited: the caller's type
        assertSame(int.class, type(callable(fn(1, STR, recv), plain, false), 0, recv));
        // An owner name with no loadable class fails, and the message includes the receiver.
        assertEquals("Cannot determine receiver Java type of inherited declaration: " + recv,
                assertThrows(ReflectionInternalError.class, () -> type(callable(fn(2, owner("no.Such"), recv), plain, false), 0, recv))
                        .getMessage());
    }

    @Test
    public void capturedSupertypeFollowsProjection() {
        TypeRef any = () -> null;
        // The one-slot array lets the test swap the built-ins after the contract object is made,
        // and it sets them to null at the end.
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
        // An OUT projection's supertypes are just its own type, while an IN projection gives the
        // built-ins' type reached through the projected type's constructor, here any.
        assertEquals(List.of(t), new CapturedTypeConstructor(new ProjectionInfo(ProjectionVariance.OUT_VARIANCE, t)).getSupertypes());
        CapturedTypeConstructor in = new CapturedTypeConstructor(new ProjectionInfo(ProjectionVariance.IN_VARIANCE, t));
        assertEquals(List.of(any), in.getSupertypes());

        // A null projection fails at construction, but a null projected type fails only when the
        // supertypes are read.
        assertThrows(NullPointerException.class, () -> new CapturedTypeConstructor(null));
        assertThrows(NullPointerException.class,
                () -> new CapturedTypeConstructor(new ProjectionInfo(ProjectionVariance.OUT_VARIANCE, null)).getSupertypes());
        builtIns[0] = null;
        assertThrows(NullPointerException.class, in::getBuiltIns);
    }

    @Test
    public void keySetsJoinMapAndOwnerKeys() {
        // Keys go into a LinkedHashMap so that their order, a then b, is known.
        Map first = new LinkedHashMap(Map.of("a", 1));
        first.put("b", 2);
        KeyedMaps maps = new KeyedMaps(first, Map.of("x", 1));
        KeySource owner = new KeySource() {
            public Collection firstKeys() { return List.of("c", "a"); }
            public Collection secondKeys() { return List.of("y"); }
        };
        // Mode 0 appends the owner's first keys after the first map's keys, dropping the repeated
        // a and keeping the order a, b, c, and LazyHolder hands back that same set; mode 1 merges
        // the second map with secondKeys.
        assertEquals(List.of("a", "b", "c"),
                new ArrayList((Set) new LazyHolder<>(new KeySetProvider(maps, owner, 0)).getValue()));
        assertEquals(Set.of("x", "y"), new KeySetProvider(maps, owner, 1).invoke());
    }
}
