package app.solver;

/**
 * A row of the linear system: the variable it defines (a) and its coefficients (d).
 */
public class c_2 {
    public j_2 a;
    public c_2.a_2 d;

    /**
     * The row's coefficients, one value per variable.
     */
    public interface a_2 {
        /** The value at a position in list order. */
        float a(int index);

        /** Replaces the entry for definition.a with definition.d scaled by it; returns that coefficient. */
        float b(c_2 definition, boolean removeFromDefinition);

        /** Sets a value; 0 removes the entry. */
        void c(j_2 variable, float value);

        void clear();

        /** The number of entries. */
        int d();

        /** Removes an entry and returns its value. */
        float e(j_2 variable, boolean removeFromDefinition);

        /** Adds to a value; a sum near zero removes the entry. */
        void f(j_2 variable, float value, boolean removeFromDefinition);

        /** The variable's value, or 0. */
        float g(j_2 variable);

        /** The variable at a position in list order. */
        j_2 h(int index);

        /** Whether the variable has an entry. */
        boolean i(j_2 variable);

        /** Divides every value. */
        void j(float amount);

        /** Negates every value. */
        void k();
    }
}
