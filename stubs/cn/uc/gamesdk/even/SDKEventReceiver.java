/*
 * Stand-in for the UC game SDK's event receiver base: subclasses mark their handlers with
 * @Subscribe.
 */
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver {
}
