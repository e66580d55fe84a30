/*
 * Stand-in for the NGA ad SDK's entry point, which no registry serves.
 */
package cn.sirius.nga;

public class NGASDKFactory {
    private static NGASDK instance;

    public static synchronized NGASDK getNGASDK() {
        if (instance == null) {
            instance = new NGASDK();
        }
        return instance;
    }
}
