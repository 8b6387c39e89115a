/*
 * Holds one row's coefficients as a singly linked list threaded through three parallel arrays:
 * variableIds, values and nextIndexes. head names the first slot, and a nextIndexes value of -1
 * ends the list. Every walk also stops after size steps. Each insert tries the slot at or after
 * tail, then scans for a slot whose id is -1, and only then doubles the arrays. put, add and
 * remove keep each variable's usageInRowCount and its row membership in step. getVariable, clear
 * and toString turn stored ids back into variables through pool.variables, so every id must index
 * that array.
 */
package app.solver;

import java.util.Arrays;

/**
 * Row coefficients stored as a linked list inside parallel arrays, ordered by variable id.
 */
public final class ArrayLinkedRow implements ArrayRow.ArrayRowVariables {

    /**
     * The row handed to addToRow and removeFromRow on the variables, so each variable knows which
     * rows hold it.
     */
    public final ArrayRow row;
    /**
     * Number of linked entries; every walk stops after this many steps, even if nextIndexes would
     * go on.
     */
    public int size  = 0;
    /**
     * Current length of the three arrays; starts at 8 and doubles whenever no slot is free.
     */
    public int capacity  = 8;
    /**
     * Variable id per slot. remove writes -1 into a slot it frees, and the free-slot scan looks
     * for that; slots never used hold 0 from array creation.
     */
    public int variableIds[]  = new int[capacity];
    /**
     * Slot of the next entry in ascending id order, or -1 at the end of the list.
     */
    public int nextIndexes[]  = new int[capacity];
    public float values[]  = new float[capacity];
    public int head  = -1;
    /**
     * While filling in order, the last slot handed out. Once full is set, remove points it at the
     * slot just freed so the next insert can reuse that slot directly.
     */
    public int tail  = -1;
    /**
     * Set when tail or size reaches the array length; after that, new slots come from tail or from
     * a scan instead of tail + 1.
     */
    public boolean full  = false;
    public final VariableStore pool;

    public ArrayLinkedRow(ArrayRow row, VariableStore pool) {
        this.pool = pool;
        this.row = row;
    }

    @Override
    public float getVariableValue(int index) {

        // Walks index steps from head, so the cost grows with index; a negative or too large index
        // ends the walk and gives 0.
        int current = head;

        for (int i = 0; current != -1 && i < size; i++) {
            if (i == index) {
                return values[current];
            }

            current = nextIndexes[current];
        }

        return 0f;
    }

    /**
     * Replaces this row's entry for definition.variable with definition.variables' entries scaled
     * by its coefficient. For example, coefficient 2 and x:3 in definition.variables add 6 to x.
     * Returns the coefficient.
     */
    @Override
    public float use(ArrayRow definition, boolean removeFromDefinition) {
        SolverVariable rowVariable = definition.variable;

        // Read before removing. If the variable is absent, amount is 0, every product below is 0,
        // and add skips each of them, so the row is unchanged.
        float amount = get(rowVariable);

        remove(rowVariable, removeFromDefinition);
        ArrayRow.ArrayRowVariables definitionVariables = definition.variables;
        int definitionSize = definitionVariables.getCurrentSize();
        for (int j = 0; j < definitionSize; j++) {
            SolverVariable variable = definitionVariables.getVariable(j);
            float value = definitionVariables.get(variable);
            // Products within ±0.001 are dropped by add, and a sum that lands in that band removes
            // the entry.
            add(variable, value * amount, removeFromDefinition);
        }
        return amount;
    }

    /**
     * Sets the variable's value, replacing any existing one; 0 removes the entry instead. New
     * entries keep the list ordered by variable.id.
     */
    @Override
    public void put(SolverVariable variable, float value) {

        // Only an exact 0 removes; a tiny value such as 0.0001 is stored, unlike in add.
        if(value == 0f) {
            remove(variable, true);
            return;
        }

        int current = head;

        // An empty list starts again at slot 0 with a single-entry chain.
        if(current == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndexes[head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(row);
            size++;

            if (!full)  {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1 ;
                }
            }
            return;
        }

        int currentIndex = 0;
        int previous = -1;
        // If the id is already present, its value is overwritten in place, and usageInRowCount and
        // row membership stay as they were.
        while (current != -1 && (currentIndex < size)) {

            if (variableIds[current] == variable.id) {
                values[current] = value;
                return;
            }

            // previous ends as the last entry with a smaller variable.id, so the new entry is
            // linked right after it, or at the head.
            if (variableIds[current] < variable.id) {
                previous = current;
            }

            current = nextIndexes[current];
            currentIndex++;
        }

        // If not full, tail + 1 is the next never-used slot. If full, tail is used when remove
        // freed it; otherwise the array length signals that a search is needed.
        int availableSlot = -1;
        if (full) {
            if (variableIds[tail] == -1) {
                availableSlot = tail;
            } else {
                availableSlot = variableIds.length;
            }
        } else {
            availableSlot = tail + 1;
        }

        // Scans for a freed slot only when there are fewer entries than slots. For example, with
        // length 8, size 7 and slot 3 freed, the scan returns 3.
        if (availableSlot >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; ++i) {
                if (variableIds[i] == -1) {
                    availableSlot = i;
                    break;
                }
            }
        }

        // No free slot, so the new entry takes the old length as its slot and the arrays double.
        // For example, a ninth entry goes into slot 8 of 16-long arrays; tail is set to 7 and then
        // rises to 8 below.
        if (availableSlot >= variableIds.length) {
            availableSlot = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableSlot - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndexes = Arrays.copyOf(nextIndexes, capacity);
        }

        variableIds[availableSlot] = variable.id;
        values[availableSlot] = value;
        // With ids 2 and 5 stored and 4 inserted, previous is the slot of 2, so the new slot links
        // between 2 and 5. When previous is -1 the new id is the smallest and becomes head.
        if (previous != -1) {
            nextIndexes[availableSlot] = nextIndexes[previous];
            nextIndexes[previous] = availableSlot;
        } else {
            nextIndexes[availableSlot] = head;
            head = availableSlot;
        }

        // Each new entry increments variable.usageInRowCount and calls variable.addToRow(row); each
        // removal decrements the count, so the two must stay paired.
        variable.usageInRowCount++;
        variable.addToRow(row);
        size++;

        if (!full)  {
            tail++;
        }

        // Marks the arrays full once every slot holds an entry, so the next insert searches or
        // grows.
        if (size >= variableIds.length) {
            full = true;
        }

        // Keeps tail inside the arrays; the next insert then relies on tail or the scan.
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }

    }

    /**
     * Calls variable.removeFromRow(row) for every entry, then empties the row.
     */
    @Override
    public void clear() {

        // Each stored id is resolved through pool; a null entry is skipped. Only head, tail, full
        // and size are reset. The old array contents stay, but with head at -1 they cannot be
        // reached, and the next insert writes slot 0 first.
        int current = head;

        for (int i = 0; current != -1 && i < size; i++) {
            SolverVariable variable = pool.variables[variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(row);
            }
            current = nextIndexes[current];
        }

        head = -1;
        tail = -1;
        full = false;
        size = 0;

    }

    @Override
    public int getCurrentSize() {
        return size;
    }

    @Override
    public float remove(SolverVariable variable, boolean removeFromDefinition) {

        int current = head;

        // An empty row returns 0 and leaves the variable's count and membership unchanged.
        if(current == -1) {
            return 0f;
        }

        int currentIndex = 0;
        int previous = -1;

        while (current != -1 && (currentIndex  < size)) {

            if(variableIds[current] == variable.id) {

                // Unlinks through head or through the predecessor, which the walk tracks in
                // previous.
                if(current == head) {
                    head = nextIndexes[current];
                } else {
                    nextIndexes[previous] = nextIndexes[current];

                }

                // variable.removeFromRow(row) is called only when removeFromDefinition is set; the
                // decrement happens either way.
                if (removeFromDefinition) {
                    variable.removeFromRow(row);
                }

                variable.usageInRowCount--;
                size--;
                // Marks the slot free so the scan in put and add can find it.
                variableIds[current] = -1;

                // When full, the freed slot becomes tail, so the next insert takes it without a
                // scan.
                if(full) {
                    tail = current;
                }

                // Returns the removed coefficient, still held in the slot, so use can scale by it;
                // an id that is not present gives 0.
                return values[current];
            }

            previous = current;
            current = nextIndexes[current];
            currentIndex++;
        }
        return 0f;
    }

    @Override
    public void add(SolverVariable variable, float value, boolean removeFromDefinition) {

        // Values within ±0.001 are ignored; for example, adding 0.0005 changes nothing and creates
        // no entry.
        if(value > -0.001f && value < 0.001f) {
            return;
        }

        int current = head;

        if(current == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndexes[head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(row);
            size++;

            if (!full)  {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1 ;
                }
            }
            return;
        }

        int currentIndex = 0;
        int previous = -1;
        while (current != -1 && (currentIndex < size)) {

            if (variableIds[current] == variable.id) {
                // For example, 0.5 plus -0.4995 gives 0.0005, which is set to 0. The entry is then
                // unlinked and the variable's count is lowered.
                float v = values[current] + value;
                if (v > -0.001f && v < 0.001f) {
                    v = 0;
                }
                values[current] = v;
                if (v == 0) {

                    if (current == head) {
                        head = nextIndexes[current];
                    } else {
                        nextIndexes[previous] = nextIndexes[current];
                    }

                    if (removeFromDefinition) {
                        variable.removeFromRow(row);
                    }
                    // As in remove, when full the freed slot becomes tail for the next insert.
                    if (full) {
                        tail = current;
                    }
                    variable.usageInRowCount--;
                    size--;
                }
                return;
            }

            if (variableIds[current] < variable.id) {
                previous = current;
            }

            current = nextIndexes[current];
            currentIndex++;
        }

        // Same slot choice as put: tail + 1 while filling, otherwise tail, then a scan, then
        // growth.
        int availableSlot = -1;
        if (full) {
            if (variableIds[tail] == -1) {
                availableSlot = tail;
            } else {
                availableSlot = variableIds.length;
            }
        } else {
            availableSlot = tail + 1;
        }

        if (availableSlot >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; ++i) {
                if (variableIds[i] == -1) {
                    availableSlot = i;
                    break;
                }
            }
        }

        if (availableSlot >= variableIds.length) {
            availableSlot = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableSlot - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndexes = Arrays.copyOf(nextIndexes, capacity);
        }

        variableIds[availableSlot] = variable.id;
        values[availableSlot] = value;
        // Links after the last smaller id, so ids stay in ascending order; previous of -1 makes
        // the new entry the head.
        if (previous != -1) {
            nextIndexes[availableSlot] = nextIndexes[previous];
            nextIndexes[previous] = availableSlot;
        } else {
            nextIndexes[availableSlot] = head;
            head = availableSlot;
        }

        variable.usageInRowCount++;
        variable.addToRow(row);
        size++;

        if (!full) {
            tail++;
        }

        // Keeps tail inside the arrays and marks them full once the last slot has been handed out.
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }


    @Override
    public float get(SolverVariable variable) {

        // Linear walk; a missing variable gives 0, the same as a coefficient of zero.
        int current = head;

        int currentIndex = 0;

        while (current != -1 && (currentIndex < size)) {

            if(variableIds[current] == variable.id) {
                return values[current];
            }

            current = nextIndexes[current];
            currentIndex++;
        }
        return 0;
    }

    @Override
    public SolverVariable getVariable(int index) {
        // Index counts positions in list order, which is ascending id; an index out of range gives
        // null.
        int current = head;

        for (int i = 0; current != -1 && i < size; i++) {
            if(i == index) {
                return pool.variables[variableIds[current]];
            }
            current = nextIndexes[current];
        }
        return null;
    }

    @Override
    public boolean contains(SolverVariable variable) {

        final int current = head;

        if(current == -1) {
            return false;
        }

        int currentIndex = 0;
        int next = current;

        // Stops at -1 or after size steps, so a leftover next link past the last entry is never
        // followed.
        while (next != -1 && (currentIndex < size)) {
            if(variableIds[next] == variable.id) {
                return true;
            }
            next = nextIndexes[next];
            currentIndex++;
        }

        return false;
    }

    @Override
    public void divideByAmount(float amount) {
        // Divides each stored coefficient; for example, 2 and -4 divided by 2 give 1 and -2. Under
        // float rules an amount of 0 gives infinite values.
        int current = head;

        int currentIndex = 0;

        while (current != -1 && (currentIndex < size)) {
            values[current]  = values[current] / amount;
            current = nextIndexes[current];
            currentIndex++;
        }
    }

    @Override
    public void invert() {
        // Negates every coefficient in place; the order and the entries stay the same.
        int current = head;
        int currentIndex = 0;

        while (current != -1 && (currentIndex  < size)) {
            values[current]  *= -1;
            current = nextIndexes[current];
            currentIndex++;
        }
    }

    @Override
    public String toString() {
        // Builds " -> value : variable" for each entry in list order; an empty row gives an empty
        // string.
        String result = "";
        int current = head;

        int currentIndex = 0;

        while (current != -1 && (currentIndex < size)) {
            result += " -> ";
            result += values[current] + " : ";
            result += pool.variables[variableIds[current]];
            current = nextIndexes[current];
            currentIndex++;
        }
        return result;
    }
}
