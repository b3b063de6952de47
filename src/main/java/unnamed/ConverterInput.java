package unnamed;

/** The value ValueConverter.convert takes; nothing calls into it yet. */
public interface ConverterInput {
}
