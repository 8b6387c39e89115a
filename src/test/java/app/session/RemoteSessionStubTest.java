/*
 * Checks that RemoteSessionStub hands calls to its host: one call posts a task, one is answered
 * directly, and one posts a task and returns the value that task receives.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import i8.k2_2;
import i8.n1_2;
import i8.x1;

public class RemoteSessionStubTest {
    @Test
    public void eachCallGoesToTheHost() {
        List<Runnable> tasks = new ArrayList<>();
        // The host records every posted task and, for an n1_2, delivers "screen" to its result at
        // once, so the waiting call gets it.
        k2_2 host = new k2_2() {
            @Override
            public void b(Runnable task) {
                tasks.add(task);
                if (task instanceof n1_2) {
                    ((n1_2) task).result.deliver("screen");
                }
            }

            @Override
            public int c(String name) {
                return name.length();
            }
        };
        RemoteSessionStub stub = new RemoteSessionStub(host);

        stub.i("app", "purchase", null);
        x1 event = (x1) tasks.get(0);
        assertSame(host, event.host);
        assertEquals("app", event.origin);
        assertEquals("purchase", event.name);

        assertEquals(3, stub.c("app"));
        assertEquals("screen", stub.m());
        // Only i and m posted tasks; c went straight to the host.
        assertEquals(2, tasks.size());
    }
}
