/*
 * Binds the shortcut dialog's layout: inflate builds the view tree without a parent and the
 * constructor looks up the two buttons once, so callers read fields instead of calling
 * findViewById again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import lorretra.russianprideonwatch.russiavistorywatchface.R;

/** View binding of shortcut_dialog: apply the shortcuts only, or the selected face as well. */
public final class ShortcutDialogBinding {
    public final View root;
    public final View confirmButton;
    public final View selectButton;

    private ShortcutDialogBinding(View root) {
        this.root = root;
        confirmButton = root.findViewById(R.id.confirmButton);
        selectButton = root.findViewById(R.id.selectButton);
    }

    public static ShortcutDialogBinding inflate(LayoutInflater inflater) {
        return new ShortcutDialogBinding(inflater.inflate(R.layout.shortcut_dialog, null, false));
    }
}
