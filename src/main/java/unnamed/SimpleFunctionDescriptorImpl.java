/*
 * Function descriptor that validates arguments at each entry point with its own numeric codes,
 * before or after handing them to FunctionDescriptorImpl. Construction goes through create or
 * createSubstitutedCopy. Setup then flows from the eight-argument initialize through
 * initializeWithoutUserData into the nine-argument initialize and finally the superclass.
 * reportNull maps each code to a parameter or method name and throws. getOriginal and its three
 * aliases return the original descriptor, failing on null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Function descriptor whose checks report bad arguments through reportNull, which throws, so no check
 * ever falls through with a bad value.
 */
public class SimpleFunctionDescriptorImpl extends FunctionDescriptorImpl {

    /**
     * original may be null, as create passes it; it is the only parameter with no check.
     */
    public SimpleFunctionDescriptorImpl(
            DeclarationDescriptor containingDeclaration,
            SimpleFunctionDescriptorImpl original,
            Annotations annotations,
            Name name,
            int kind,
            SourceElement source) {
        // The superclass runs before any check, so it receives the arguments unvalidated, and a
        // bad argument is rejected only after super returns.
        super(kind, annotations, containingDeclaration, original, name, source);
        if (containingDeclaration== null)
            reportNull(0);

        if (annotations== null)
            reportNull(1);

        if (name== null)
            reportNull(2);

        // A kind of 0 is treated as missing and rejected like a null.
        if (kind== 0)
            reportNull(3);

        if (source== null)
            reportNull(4);
    }

    /**
     * Builds a fresh descriptor owned by a class, checking with codes 5, 7, 8 and 9.
     */
    public static SimpleFunctionDescriptorImpl create(
            ClassDescriptor containingDeclaration, Name name,
            int kind, SourceElement source) {
        // Annotations always come from Annotations.EMPTY, so code 6 is never raised. The original is
        // always null for a fresh descriptor.
        EmptyAnnotations annotations = Annotations.EMPTY;
        if (containingDeclaration== null)
            reportNull(5);

        if (name== null)
            reportNull(7);

        if (kind== 0)
            reportNull(8);

        if (source== null)
            reportNull(9);

        // The constructor then runs its own checks with codes 0 to 4 on the same values.
        return new SimpleFunctionDescriptorImpl(containingDeclaration, null, annotations, name, kind, source);
    }

    public static void reportNull(int errorType) {
        // Errors 13, 18, 23, 24, 29 and 30 report a null return value, all others a null argument
        String format = errorType != 13 && errorType != 18 && errorType != 23 && errorType != 24 && errorType != 29 && errorType != 30
                ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        // Argument messages fill three placeholders and return messages two, so the array is sized
        // to match the chosen format.
        Object[] args = new Object[errorType != 13 && errorType != 18 && errorType != 23 && errorType != 24 && errorType != 29 && errorType != 30 ? 3 : 2];
        switch (errorType) {
            // Default also covers 0, 5 and any unlisted code, so those all name
            // containingDeclaration.
            default:
            	args[0] = "containingDeclaration";
                break;
            case 2:
            case 7:
            	args[0] = "name";
                break;
            case 3:
            case 8:
            case 26:
            	args[0] = "kind";
                break;
            case 4:
            case 9:
            case 28:
            	args[0] = "source";
                break;
            case 1:
            case 6:
            case 27:
            	args[0] = "annotations";
                break;
            case 10:
            case 15:
            case 20:
            	args[0] = "typeParameters";
                break;
            case 11:
            case 16:
            case 21:
            	args[0] = "unsubstitutedValueParameters";
                break;
            case 12:
            case 17:
            case 22:
            	args[0] = "visibility";
                break;
            case 14:
            case 19:
              	args[0] = "contextReceiverParameters";
                break;
            case 13:
            case 18:
            case 23:
            case 24:
            case 29:
            case 30:
            	args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl";
                break;
            case 25:
            	args[0] = "newOwner";
        }

        // Return codes name the failing method here; argument codes put the class path in this
        // slot instead.
        if (errorType == 13 || errorType == 18 || errorType == 23) {
            args[1] = "initialize";
        } else if (errorType == 24) {
            args[1] = "getOriginal";
        } else if (errorType == 29) {
            args[1] = "copy";
        } else if (errorType == 30) {
            args[1] = "newCopyBuilder";
        } else {
        	args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl";
        }

        // Picks the method for argument codes: 5 to 9 give create, 25 to 28 give
        // createSubstitutedCopy, the other codes from 10 to 22 give initialize, and everything
        // else gives <init>, the constructor. Return codes need no third slot.
        switch (errorType) {
        	case 5:
        	case 6:
        	case 7:
        	case 8:
        	case 9:
        		args[2] = "create";
        		break;
        	case 13:
        	case 18:
        	case 23:
        	case 24:
        	case 29:
        	case 30:
        		break;
        	case 10:
        	case 11:
        	case 12:
        	case 14:
        	case 15:
        	case 16:
        	case 17:
        	case 19:
        	case 20:
        	case 21:
        	case 22:
        		args[2] = "initialize";
        		break;
        	case 25:
        	case 26:
        	case 27:
        	case 28:
        		args[2] = "createSubstitutedCopy";
        		break;
        	default:
        		args[2] = "<init>";
        }

        // For code 24 this gives @NotNull method <class path>.getOriginal must not return null.
        String message = String.format(format, args);
        switch (errorType) {
        	case 13:
        	case 18:
        	case 23:
        	case 24:
        	case 29:
        	case 30:
        		throw new IllegalStateException(message);
        	default:
        		throw new IllegalArgumentException(message);
        }
    }

    @Override
    public final SimpleFunctionDescriptorImpl getOriginal() {
    	// Calls the superclass directly, because this.getOriginalFunction would route back here
    	// through the override below and recurse. A null result raises code 24 as
    	// IllegalStateException, and a result that is not a SimpleFunctionDescriptorImpl throws
    	// ClassCastException.
    	SimpleFunctionDescriptorImpl original = (SimpleFunctionDescriptorImpl) super.getOriginalFunction();
        if (original == null)
            reportNull(24);

        return original;
    }

    @Override
    public FunctionCopyBuilder newCopyBuilder() {
        // Delegates to the substitutor overload with TypeSubstitutor.EMPTY.
        return this.newCopyBuilder(TypeSubstitutor.EMPTY);
    }

    /**
     * Returns nothing and drops the descriptor the chain returns; callers that need it use
     * initializeWithoutUserData.
     */
    @Override
    public final void initialize(
            ReceiverParameterDescriptor extensionReceiverParameter,
            ReceiverParameterDescriptor dispatchReceiverParameter,
            List contextReceiverParameters,
            List typeParameters,
            List unsubstitutedValueParameters,
            TypeRef returnType,
            Modality modality,
            Visibility visibility) {
        // Routing through initializeWithoutUserData checks codes 14 to 17 before the full initialize runs
        // its own.
        initializeWithoutUserData(
        		extensionReceiverParameter, dispatchReceiverParameter,
        		contextReceiverParameters, typeParameters,
        		unsubstitutedValueParameters, returnType,
        		modality, visibility);
    }

    @Override
    public FunctionDescriptorImpl createSubstitutedCopy(
            int kind,
            Annotations annotations,
            DeclarationDescriptor newOwner,
            FunctionDescriptor original,
            Name newName,
            SourceElement source) {
        // Source is not checked here; a null source fails in the constructor with code 4.
        if (newOwner == null)
            reportNull(25);

        if (kind == 0)
            reportNull(26);

        if (annotations == null)
            reportNull(27);

        // A null newName keeps this descriptor's name. original must be null or a
        // SimpleFunctionDescriptorImpl, or the cast throws ClassCastException.
        return new SimpleFunctionDescriptorImpl(newOwner, (SimpleFunctionDescriptorImpl) original, annotations, newName == null ? this.getName() : newName, kind, source);
    }

    @Override
    public final DeclarationDescriptor getOriginalDeclaration() {
        // getOriginalDeclaration, getOriginalCallable and getOriginalFunction all share the null
        // check of getOriginal.
        return this.getOriginal();
    }

    @Override
    public final CallableDescriptor getOriginalCallable() {
        return this.getOriginal();
    }

    @Override
    public final FunctionDescriptor getOriginalFunction() {
        return this.getOriginal();
    }

    public final SimpleFunctionDescriptorImpl initializeWithoutUserData(
            ReceiverParameterDescriptor extensionReceiverParameter,
            ReceiverParameterDescriptor dispatchReceiverParameter,
            List contextReceiverParameters,
            List typeParameters,
            List unsubstitutedValueParameters,
            TypeRef returnType,
            Modality modality,
            Visibility visibility) {
        // Codes 14 to 17 fire here on the same four values that the nine-argument initialize
        // checks again as 19 to 22.
        if (contextReceiverParameters == null)
            reportNull(14);

        if (typeParameters == null)
            reportNull(15);

        if (unsubstitutedValueParameters == null)
            reportNull(16);

        if (visibility == null)
            reportNull(17);

        // Passing a null user data map leaves userDataMap untouched.
        return initialize(extensionReceiverParameter, dispatchReceiverParameter, contextReceiverParameters, typeParameters, unsubstitutedValueParameters, returnType, modality, visibility, null);
    }

    /**
     * The one overload that accepts user data; both shorter initialize paths end here with null.
     */
    public SimpleFunctionDescriptorImpl initialize(
            ReceiverParameterDescriptor extensionReceiverParameter,
            ReceiverParameterDescriptor dispatchReceiverParameter,
            List contextReceiverParameters,
            List typeParameters,
            List unsubstitutedValueParameters,
            TypeRef returnType,
            Modality modality,
            Visibility visibility,
            Map userDataMap) {
        if (contextReceiverParameters == null)
            reportNull(19);

        if (typeParameters == null)
            reportNull(20);

        if (unsubstitutedValueParameters == null)
            reportNull(21);

        if (visibility == null)
            reportNull(22);

        // The superclass is initialized before user data is stored, and the method returns this,
        // letting calls chain.
        super.initialize(extensionReceiverParameter, dispatchReceiverParameter, contextReceiverParameters, typeParameters, unsubstitutedValueParameters, returnType, modality, visibility);
        if (userDataMap != null && !userDataMap.isEmpty()) {
            // The map is copied in insertion order, so later changes to the caller's map do not
            // reach userDataMap. A null or empty map keeps the previous userDataMap.
            this.userDataMap = new LinkedHashMap(userDataMap);
        }

        return this;
    }
}
