/*
 * Holds one row of the linear system: the variable the row defines and a store of coefficients
 * reached through ArrayRowVariables. The interface fixes the operations on the coefficients: read
 * by position or by variable, put, add, remove, scale, negate and substitute another row. The
 * storage itself is left to its implementations.
 */
package app.solver;

/**
 * A row of the linear system: the variable it defines and its coefficients.
 */
public class ArrayRow {
    public SolverVariable variable;
    /**
     * Access by position through getVariable and getVariableValue runs from 0 to getCurrentSize()
     * minus 1, and both use the same list order.
     */
    public ArrayRowVariables variables;

    /**
     * The row's coefficients, one value per variable.
     */
    public interface ArrayRowVariables {
        /** The value at a position in list order. */
        float getVariableValue(int index);

        /** Replaces the entry for definition.variable with definition.variables scaled by it; returns that coefficient. */
        float use(ArrayRow definition, boolean removeFromDefinition);

        /** Sets a value; 0 removes the entry. */
        void put(SolverVariable variable, float value);

        /**
         * Drops every entry, which leaves getCurrentSize() at 0.
         */
        void clear();

        /** The number of entries. */
        int getCurrentSize();

        /** Removes an entry and returns its value. */
        float remove(SolverVariable variable, boolean removeFromDefinition);

        /** Adds to a value; a sum near zero removes the entry. */
        void add(SolverVariable variable, float value, boolean removeFromDefinition);

        /** The variable's value, or 0. */
        float get(SolverVariable variable);

        /** The variable at a position in list order. */
        SolverVariable getVariable(int index);

        /** Whether the variable has an entry. */
        boolean contains(SolverVariable variable);

        /** Divides every value. */
        void divideByAmount(float amount);

        /** Negates every value. */
        void invert();
    }
}
