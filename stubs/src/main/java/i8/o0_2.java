// Stand-in for the measurement SDK's result holder: r0 waits up to the given milliseconds for a delivered string, else gives null.
package i8;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class o0_2 {
    private final CountDownLatch delivered = new CountDownLatch(1);
    private volatile String value;

    public void deliver(String value) {
        this.value = value;
        delivered.countDown();
    }

    public String r0(long timeoutMs) {
        try {
            delivered.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return value;
    }
}
