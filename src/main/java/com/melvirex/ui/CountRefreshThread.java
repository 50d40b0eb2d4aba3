/*
 * Sends code 1002 through activity.sendStatusMessage every 100 ms until end() clears the volatile
 * running flag.
 */
package com.melvirex.ui;

final class CountRefreshThread extends Thread {
  final FacadeActivity activity;
  volatile boolean running = false;

  CountRefreshThread(FacadeActivity activity) {
    this.activity = activity;
  }

  /**
   * Use once per instance: Thread.start throws if called again.
   */
  public final void begin() {
    running = true;
    this.start();
  }

  public final void end() {
    running = false;
  }

  @Override
  public final void run() {
    super.run();
    try {
      while (running) {
        sleep(100);
        activity.sendStatusMessage(1002);
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
