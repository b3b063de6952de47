package unnamed;

/** The order table that ActionItem.compareOrder reads. */
public final class ItemOrders {
    public static final ItemOrderMap TABLE = new ItemOrderMap();
}
