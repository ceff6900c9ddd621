// B4A runtime replacement: modal dialogs. A dialog shown through here blocks its caller in a
// nested message loop on the main thread until the dialog closes, so the caller gets the answer.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog current;

    /** Shows the dialog and dispatches messages until it is dismissed. */
    public static void showAndWait(Dialog dialog) {
        final boolean[] closed = new boolean[1];
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                closed[0] = true;
            }
        });
        Dialog previous = current;
        current = dialog;
        dialog.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!closed[0]) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    break;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            current = previous;
        }
    }

    /** Closes the dialog that is showing (the activity is pausing). */
    public static void dismiss(boolean onlyMsgbox) {
        if (current != null && current.isShowing()) {
            isDismissing = true;
            current.dismiss();
        }
    }
}
