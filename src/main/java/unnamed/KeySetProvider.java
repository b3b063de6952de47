/*
 * Lazily builds a key set by joining the keys of one of two maps in a KeyedMaps with the matching
 * keys from a KeySource.
 */
package unnamed;

public final class KeySetProvider implements LazyProducer {
    public final int kind;
    public final KeyedMaps source;
    public final KeySource owner;

    public KeySetProvider(KeyedMaps info, KeySource supplier, int treeIndex) {
        this.kind = treeIndex;
        this.owner = supplier;
        this.source = info;
    }

    // A kind választja ki, melyik tábla kulcsait egészítjük ki a tulajdonos kulcsaival.
    @Override
    public final Object invoke() {
        // kind 0 uses the first map and firstKeys; any other value uses the second map and
        // secondKeys.
        switch (kind) {
            case 0:
                return SetUnion.plus(this.source.firstMap.keySet(), this.owner.firstKeys());

            default:
                return SetUnion.plus(this.source.secondMap.keySet(),
                        this.owner.secondKeys());
        }
    }
}
