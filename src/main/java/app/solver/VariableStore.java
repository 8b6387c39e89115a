package app.solver;

/**
 * The system's variables, indexed by their id (j_2.b).
 */
public class VariableStore {
    public j_2[] variables = new j_2[32];
}
