/*
 * Applies a rename by reading the edited text and posting a RenameEvent with the old name, the new
 * name and the file path.
 */
package com.syvefen.dialog;

import android.view.View;
import android.widget.EditText;

import com.syvefen.events.RenameEvent;

import gba.emulator.gameboyadvance.vba.free.R;

import org.greenrobot.eventbus.EventBus;

final class RenameOkListener implements View.OnClickListener {
    final String filePath;
    final String originalName;

    RenameOkListener(String originalName, String filePath) {
        this.originalName = originalName;
        this.filePath = filePath;
    }

    public void onClick(View view) {
        DialogHelper.renameDialog.dismiss();
        // Dismissing only hides the dialog, so its edit field can still be read afterwards.
        String newName = ((EditText) DialogHelper.renameDialog.findViewById(R.id.edit_rename)).getText().toString();
        // Only an exact change posts an event. Leaving the name as "Foo" posts nothing, while "Foo
        // " counts as a new name.
        if (!newName.equals(this.originalName)) {
            EventBus.getDefault().post(new RenameEvent(this.originalName, newName, this.filePath));
        }
    }
}
