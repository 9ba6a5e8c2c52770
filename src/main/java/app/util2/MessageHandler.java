/*
 * Handler subclass that receives messages and ignores every one of them.
 */
package app.util2;

import android.os.Handler;
import android.os.Message;

public class MessageHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
    }
}
