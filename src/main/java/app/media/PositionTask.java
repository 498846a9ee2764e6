/*
 * Timer task that reads the helper's current player position in milliseconds and passes it to the
 * helper's listener, doing nothing when no listener is set.
 */
package app.media;

import java.util.TimerTask;

/**
 * 类描述：进度通知辅助类
 */
public class PositionTask extends TimerTask {

  public final MediaPlayerHelper helper;

  public PositionTask(MediaPlayerHelper helper) {this.helper = helper;}

  @Override
  public void run() {
    if (this.helper.listener != null) {
      long currentPosition = this.helper.player.getCurrentPosition();
      this.helper.listener.currentPosition(currentPosition);
    }
  }
}
