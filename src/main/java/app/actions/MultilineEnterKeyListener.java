package app.actions;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class MultilineEnterKeyListener
    implements android.view.View.OnKeyListener
{

    public MultilineEnterKeyListener()
    {
    }

    // Consumes an Enter press once the field already spans two or more lines.
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyevent)
    {
        // 66 is KeyEvent.KEYCODE_ENTER and 0 is ACTION_DOWN. The view must be an EditText, and
        // returning true consumes the key.
        return 66 == i && keyevent.getAction() == 0 && ((EditText)view).getLineCount() >= 2;
    }

    public static final MultilineEnterKeyListener INSTANCE = new MultilineEnterKeyListener();

}
