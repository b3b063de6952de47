/*
 * Function declaration contract, adding accessors for its original and a copy builder.
 */
package unnamed;

/** A function declaration. */
public interface FunctionDescriptor extends CallableDescriptor {

    FunctionDescriptor getOriginalFunction();

    FunctionDescriptor getOriginal();

    FunctionCopyBuilder newCopyBuilder();
}
