package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Function descriptor whose checks report bad arguments through u0. u0 always throws, so no check
 * ever falls through with a bad value.
 */
public class SimpleFunctionDescriptorImpl extends jt2 {

    public SimpleFunctionDescriptorImpl(
            jc1 containingDeclaration,
            SimpleFunctionDescriptorImpl original,
            sd annotations,
            st4 name,
            int kind,
            kv6 source) {
        // The superclass receives the arguments before they are checked. The checks below only
        // throw afterwards, so the superclass constructor must tolerate nulls and a kind of 0.
        super(kind, annotations, containingDeclaration, original, name, source);
        if (containingDeclaration== null)
            u0(0);

        if (annotations== null)
            u0(1);

        if (name== null)
            u0(2);

        // A kind of 0 counts as missing and is reported like a null argument.
        if (kind== 0)
            u0(3);

        if (source== null)
            u0(4);
    }

    public static SimpleFunctionDescriptorImpl create(
            vp4 containingDeclaration, st4 name,
            int kind, kv6 source) {
        // Annotations always come from op4.y, so code 6 is never raised here. The original is
        // always null for a fresh descriptor.
        rd annotations = op4.y;
        if (containingDeclaration== null)
            u0(5);

        if (name== null)
            u0(7);

        if (kind== 0)
            u0(8);

        if (source== null)
            u0(9);

        return new SimpleFunctionDescriptorImpl(containingDeclaration, null, annotations, name, kind, source);
    }

    /**
     * Always throws. Codes 13, 18, 23, 24, 29 and 30 throw IllegalStateException, and every other
     * code throws IllegalArgumentException. An unknown code reports "containingDeclaration" in
     * "<init>".
     */
    public static void u0(int errorType) {
        // Errors 13, 18, 23, 24, 29 and 30 report a null return value, all others a null argument
        String format = errorType != 13 && errorType != 18 && errorType != 23 && errorType != 24 && errorType != 29 && errorType != 30
                ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        // The slot count must match the placeholders in the format: 3 for argument errors, 2 for
        // return errors. For example, code 7 gives "name", the class name and "create".
        Object[] args = new Object[errorType != 13 && errorType != 18 && errorType != 23 && errorType != 24 && errorType != 29 && errorType != 30 ? 3 : 2];
        switch (errorType) {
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

        // For return errors the method name goes in args[1]. For argument errors args[1] holds the
        // class and args[2] the method.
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

        // Return-error codes must leave args[2] unset, because their array has only two slots.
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
    	// A null original is reported as a null return (code 24).
    	SimpleFunctionDescriptorImpl original = (SimpleFunctionDescriptorImpl) super.a_4();
        if (original == null)
            u0(24);

        return original;
    }

    @Override
    public gt2 newCopyBuilder() {
        return this.n1(gl7.b);
    }

    @Override
    public final void initialize(
            qx3 extensionReceiverParameter,
            qx3 dispatchReceiverParameter,
            List contextReceiverParameters,
            List typeParameters,
            List unsubstitutedValueParameters,
            ax3 returnType,
            lp4 modality,
            am1 visibility) {
        // Routing through u1 runs the checks for codes 14 to 17 before the full initialize runs
        // its own.
        u1(
        		extensionReceiverParameter, dispatchReceiverParameter,
        		contextReceiverParameters, typeParameters,
        		unsubstitutedValueParameters, returnType,
        		modality, visibility);
    }

    @Override
    public jt2 createSubstitutedCopy(
            int kind,
            sd annotations,
            jc1 newOwner,
            ht2 original,
            st4 newName,
            kv6 source) {
        if (newOwner == null)
            u0(25);

        if (kind == 0)
            u0(26);

        if (annotations == null)
            u0(27);

        // A null newName keeps the current name. The original must be a
        // SimpleFunctionDescriptorImpl or the cast throws. A null source is caught by the
        // constructor as code 4.
        return new SimpleFunctionDescriptorImpl(newOwner, (SimpleFunctionDescriptorImpl) original, annotations, newName == null ? this.getName() : newName, kind, source);
    }

    @Override
    public final jc1 a_3() {
        // a_3, a and a_4 all share the null check of getOriginal.
        return this.getOriginal();
    }

    @Override
    public final sa0 a() {
        return this.getOriginal();
    }

    @Override
    public final ht2 a_4() {
        return this.getOriginal();
    }

    public final SimpleFunctionDescriptorImpl u1(
            qx3 extensionReceiverParameter,
            qx3 dispatchReceiverParameter,
            List contextReceiverParameters,
            List typeParameters,
            List unsubstitutedValueParameters,
            ax3 returnType,
            lp4 modality,
            am1 visibility) {
        if (contextReceiverParameters == null)
            u0(14);

        if (typeParameters == null)
            u0(15);

        if (unsubstitutedValueParameters == null)
            u0(16);

        if (visibility == null)
            u0(17);

        // Passing a null user data map leaves H0 untouched.
        return initialize(extensionReceiverParameter, dispatchReceiverParameter, contextReceiverParameters, typeParameters, unsubstitutedValueParameters, returnType, modality, visibility, null);
    }

    public SimpleFunctionDescriptorImpl initialize(
            qx3 extensionReceiverParameter,
            qx3 dispatchReceiverParameter,
            List contextReceiverParameters,
            List typeParameters,
            List unsubstitutedValueParameters,
            ax3 returnType,
            lp4 modality,
            am1 visibility,
            Map userDataMap) {
        if (contextReceiverParameters == null)
            u0(19);

        if (typeParameters == null)
            u0(20);

        if (unsubstitutedValueParameters == null)
            u0(21);

        if (visibility == null)
            u0(22);

        // The superclass is initialized before user data is copied.
        super.initialize(extensionReceiverParameter, dispatchReceiverParameter, contextReceiverParameters, typeParameters, unsubstitutedValueParameters, returnType, modality, visibility);
        if (userDataMap != null && !userDataMap.isEmpty()) {
            // The map is copied in insertion order, so later changes to the caller's map do not
            // reach H0. A null or empty map keeps the previous H0.
            this.H0 = new LinkedHashMap(userDataMap);
        }

        return this;
    }
}
