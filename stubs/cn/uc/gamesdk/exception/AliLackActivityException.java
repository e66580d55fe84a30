/*
 * Stand-in for the UC game SDK's error when it is given no activity.
 */
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
}
