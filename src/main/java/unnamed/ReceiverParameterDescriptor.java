package unnamed;

/** A receiver parameter. */
public interface ReceiverParameterDescriptor extends ParameterDescriptor {
}
