/*
 * Stand-in for the NGA ad SDK: the handle of a loaded ad.
 */
package cn.sirius.nga.properties;

public interface NGAdController {
}
