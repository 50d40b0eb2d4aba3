/*
 * Sends code 1001 through activity.sendStatusMessage at once and then every 2 seconds until end()
 * clears the volatile running flag.
 */
package com.melvirex.ui;

final class PollTimerThread extends Thread {
  final FacadeActivity activity;
  volatile boolean running = false;

  PollTimerThread(FacadeActivity activity) {
    this.activity = activity;
  }

  /**
   * Use once per instance: Thread.start throws on a second call.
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
        activity.sendStatusMessage(1001);
        sleep(2000);
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
