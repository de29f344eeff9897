/*
 * Writes one debug log line under a fixed tag whenever ping is called.
 */
package demo.jc.demo.example;

import android.util.Log;

public class PingManager {
    public static void ping() {
        Log.d("JPPJFF","PINGED");
    }
}
