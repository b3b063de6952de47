/*
 * Checks plain-JVM pieces: Health Connect metadata mapping both ways, a one-element immutable set,
 * action item ordering, type registration handlers and the event store config's value semantics.
 * ItemOrders.TABLE and TypeRegistry.registrations are static and shared, so the tests read them
 * relative to what they already hold.
 */
package unnamed;

import static org.junit.Assert.*;

import android.health.connect.datatypes.Metadata;
import android.view.MenuInflater;
import android.view.SubMenu;
import android.view.View;
import java.time.Instant;
import java.util.*;
import org.junit.Test;

public class PlatformTest {
  @Test
  public void metadataRoundTrip() {
    Instant t = Instant.ofEpochSecond(99);
    // Every field survives toMetadata followed by fromMetadata, including a null client record id
    // and a null device model.
    RecordMetadata back = HealthConnectMapper.fromMetadata(HealthConnectMapper.toMetadata(
        new RecordMetadata(3, "id", new RecordDataOrigin("p.q"), t, null, 7, new RecordDevice("Acme", 1, null))));
    assertEquals(3, back.recordingMethod);
    assertEquals("id", back.id);
    assertEquals("p.q", back.dataOrigin.packageName);
    assertEquals(t, back.lastModifiedTime);
    assertNull(back.clientRecordId);
    assertEquals(7, back.clientRecordVersion);
    assertEquals(1, back.device.type);
    assertEquals("Acme", back.device.manufacturer);
    assertNull(back.device.model);
    // Recording method 9 comes back from the platform Metadata as 0, a null device reads back as
    // null, and a Metadata built with no fields makes fromMetadata throw NullPointerException.
    Metadata m = HealthConnectMapper.toMetadata(new RecordMetadata(9, "", new RecordDataOrigin("p"), t, "c", 0, null));
    assertEquals(0, m.getRecordingMethod());
    assertNull(HealthConnectMapper.fromMetadata(m).device);
    assertThrows(NullPointerException.class,
        () -> HealthConnectMapper.fromMetadata(new Metadata.Builder().build()));
  }

  @Test
  public void singletonSet() {
    // Equality with a HashSet, and a hash equal to the element's own, follow the Set contract,
    // where the hash is the sum of the element hashes.
    SingletonImmutableSet s = new SingletonImmutableSet("a");
    assertEquals(new HashSet<>(List.of("a")), s);
    assertEquals("a".hashCode(), s.hashCode());
    assertFalse(s.contains(null));
    assertEquals(List.of("a"), s.asList());
    assertArrayEquals(new Object[] {"a"}, s.toArray());
    Object[] dst = new Object[3];
    // copyIntoArray writes the element at the given offset and returns the next free index, here 1
    // + 1 = 2.
    assertEquals(2, s.copyIntoArray(1, dst));
    assertEquals("a", dst[1]);
    Iterator<Object> it = s.iterator();
    // remove is refused even before next, and a second next throws because there is only one
    // element.
    assertThrows(UnsupportedOperationException.class, () -> it.remove());
    assertEquals("a", it.next());
    assertThrows(NoSuchElementException.class, it::next);
    assertThrows(UnsupportedOperationException.class, () -> s.add("b"));
    assertThrows(NullPointerException.class, () -> new SingletonImmutableSet(null));
  }

  /**
   * Builds an ActionItem with the given name whose abstract members are no-ops, so the tests
   * exercise toString and compareOrder alone.
   */
  static ActionItem item(String name) {
    return new ActionItem(name, true) {
      public View getActionView() { return null; }
      public void setActionView(View v) {}
      public void setIcon(int r) {}
      public void setTitleRes(int r) {}
      public CharSequence getTitle() { return null; }
      public void setTitle(CharSequence t) {}
      public CharSequence getSubtitle() { return null; }
      public void setSubtitle(CharSequence s) {}
      public boolean isEnabled() { return true; }
      public void setEnabled(boolean e) {}
      public MenuInflater getMenuInflater() { return null; }
      public void collapse() {}
      public void dismiss() {}
      public SubMenu getSubMenu() { return null; }
    };
  }

  @Test
  public void actionItemOrder() {
    ActionItem a = item("a"), b = item("b"), c = item("c");
    assertEquals("a", a.toString());
    // compareOrder subtracts table orders, 3 - 5 = -2; an item against itself gives 0 even with no
    // entry, a missing entry gives null, and so do two distinct items that share order 3.
    ItemOrders.TABLE.put(a, 3);
    ItemOrders.TABLE.put(b, 5);
    assertEquals(Integer.valueOf(-2), a.compareOrder(b));
    assertEquals(Integer.valueOf(0), c.compareOrder(c));
    assertNull(a.compareOrder(c));
    ItemOrders.TABLE.put(c, 3);
    assertNull(a.compareOrder(c));
    assertThrows(NullPointerException.class, () -> a.compareOrder(null));
  }

  @Test
  public void registrationsAndRefusals() {
    // Each handler refuses null with NullPointerException and an Integer with ClassCastException,
    // and across these four calls the registry grows by exactly two entries.
    int n = TypeRegistry.registrations.size();
    for (PairConsumer h : new PairConsumer[] {TypeAdapterRegistrar.INSTANCE, TypeCastHandler.INSTANCE}) {
      assertThrows(NullPointerException.class, () -> h.accept(null, null));
      assertThrows(ClassCastException.class, () -> h.accept(1, null));
    }
    assertEquals(n + 2, TypeRegistry.registrations.size());
    TypeRegistry.ClassBinding b = TypeRegistry.registrations.get(n);
    assertSame(TargetType.class, b.type);
    assertEquals(1, ((RootBinding) b.binding).number);
    // The second entry nests IndexedBinding for TargetType with indexes 4, then 3, then 2, ending
    // in the same root binding numbered 1.
    b = TypeRegistry.registrations.get(n + 1);
    for (int i = 4; i > 1; i--) {
      assertSame(TargetType.class, b.type);
      assertEquals(i, ((TypeRegistry.IndexedBinding) b.binding).index);
      b = ((TypeRegistry.IndexedBinding) b.binding).binding;
    }
    assertEquals(1, ((RootBinding) b.binding).number);
  }

  @Test
  public void eventStoreConfig() {
    assertEquals("EventStoreConfig{maxStorageSizeInBytes=10485760, loadBatchSize=200, "
        + "criticalSectionEnterTimeoutMs=10000, eventCleanUpAge=604800000, maxBlobByteSizePerRow=81920}",
        EventStoreConfig.DEFAULT.toString());
    // The constructor takes loadBatchSize, criticalSectionEnterTimeoutMs, maxBlobByteSizePerRow,
    // maxStorageSizeInBytes and eventCleanUpAge, an order that differs from the toString output;
    // changing the blob size by one changes both equals and hashCode.
    EventStoreConfig same = new EventStoreConfig(200, 10000, 81920, 10485760, 604800000);
    EventStoreConfig other = new EventStoreConfig(200, 10000, 81921, 10485760, 604800000);
    assertEquals(EventStoreConfig.DEFAULT, same);
    assertEquals(EventStoreConfig.DEFAULT.hashCode(), same.hashCode());
    assertNotEquals(same, other);
    assertNotEquals(same.hashCode(), other.hashCode());
    assertNotEquals(same, "");
  }
}
