/*
 * Holds the variables in an array of 32 slots indexed by id.
 */
package app.solver;

/**
 * The system's variables, indexed by their id (SolverVariable.id).
 */
public class VariableStore {
    public SolverVariable[] variables = new SolverVariable[32];
}
