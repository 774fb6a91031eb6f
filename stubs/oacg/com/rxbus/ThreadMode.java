package oacg.com.rxbus;

/**
 * Stand-in for the RxBus library's delivery threads: MAIN delivers on the main thread.
 */
public enum ThreadMode {
    MAIN
}
