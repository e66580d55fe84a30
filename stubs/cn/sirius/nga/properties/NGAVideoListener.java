/*
 * Stand-in for the NGA ad SDK: the events of a video ad.
 */
package cn.sirius.nga.properties;

public interface NGAVideoListener extends NGAdListener {
    void onCompletedAd();
}
