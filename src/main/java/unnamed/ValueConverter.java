/*
 * Declares convert, from ConverterInput to Object, and consume, taking an Object.
 */
package unnamed;

public interface ValueConverter {
    Object convert(ConverterInput value);

    void consume(Object value);
}
