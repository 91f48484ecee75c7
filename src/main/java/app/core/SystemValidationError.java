/*
 * Stateless error value: every instance equals every other, all hash to one constant, and each
 * prints the same fixed validation-error message.
 */
package app.core;

public final class SystemValidationError extends SemanticsUtils {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SystemValidationError);
    }

    @Override
    public final int hashCode() {
        return 28054984;
    }

    @Override
    public final String toString() {
        return "Error(message=Erro de validação do sistema)";
    }
}
