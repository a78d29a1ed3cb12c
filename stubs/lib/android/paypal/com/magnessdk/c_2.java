// Stand-in for PayPal magnes' stream helper (lib.android.paypal.com.magnessdk.c_2): closes a stream, ignoring failures.
package lib.android.paypal.com.magnessdk;

import java.io.Closeable;
import java.io.IOException;

public class c_2 {
    public static void d(Class<?> owner, Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
