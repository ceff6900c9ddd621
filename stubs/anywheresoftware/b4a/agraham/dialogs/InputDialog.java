// Replacement for agraham's InputDialog: a modal dialog with a text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
    private String input = "";

    public String getInput() { return input; }
    public void setInput(String value) { input = value; }

    /** Blocks until closed; returns DialogResponse.POSITIVE, NEGATIVE or CANCEL. */
    public int Show(String message, String title, String positive, String negative, String neutral, BA ba, Bitmap icon) {
        final EditText edit = new EditText(ba.context);
        edit.setText(input);
        final int[] result = {Common.DialogResponse.CANCEL};
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(edit);
        if (positive.length() > 0) builder.setPositiveButton(positive, listener);
        if (negative.length() > 0) builder.setNegativeButton(negative, listener);
        if (neutral.length() > 0) builder.setNeutralButton(neutral, listener);
        if (icon != null) builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        Msgbox.showAndWait(builder.create());
        if (result[0] == Common.DialogResponse.POSITIVE)
            input = edit.getText().toString();
        return result[0];
    }
}
