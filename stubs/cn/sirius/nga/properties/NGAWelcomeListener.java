/*
 * Stand-in for the NGA ad SDK: the events of a welcome (splash) ad.
 */
package cn.sirius.nga.properties;

public interface NGAWelcomeListener extends NGAdListener {
    void onTimeTickAd(long millisUntilFinished);
}
