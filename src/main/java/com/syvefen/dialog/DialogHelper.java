/*
 * Builds and shows the app's dialogs, keeping one instance of each in a static field. Each dialog
 * is created on first use and reused after that. The Activity passed in is used only when the
 * dialog is created. Menu actions do not change data here. The listeners dismiss the dialog and
 * post EventBus events, and subscribers elsewhere act on them. Listeners that carry a row position
 * or text are rebound on every show call. Listeners without state are bound once, at creation.
 */
package com.syvefen.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import gba.emulator.gameboyadvance.vba.free.R;

public class DialogHelper {
    /**
     * Lazily created and shared by every caller. A non-null field means the dialog exists and
     * stays tied to the Activity it was first built with.
     */
    static Dialog ackDialog = null;
    static Dialog aboutDialog = null;
    static Dialog detailsDialog = null;
    private static Dialog spareDialog = null;
    static Dialog renameDialog = null;
    static Dialog sortDialog = null;
    static Dialog scanMenuDialog = null;
    static Dialog refreshDialog = null;
    static Dialog deleteConfirmDialog = null;

    /**
     * After this call, the next show call builds each dialog again for whatever Activity it
     * receives.
     */
    public static void clearDialogs() {
        ackDialog = null;
        aboutDialog = null;
        detailsDialog = null;
        spareDialog = null;
        renameDialog = null;
        sortDialog = null;
        scanMenuDialog = null;
        refreshDialog = null;
        deleteConfirmDialog = null;
    }

    /**
     * If the dialog already exists, the activity argument is ignored and the cached dialog is
     * shown again.
     */
    public static void showAbout(Activity activity) {
        if (aboutDialog == null) {
            aboutDialog = new Dialog(activity);
            // The feature must be requested before setContentView, or the platform throws.
            aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            aboutDialog.setCancelable(true);
            aboutDialog.setContentView(R.layout.dialog_about);
            try {
                aboutDialog.findViewById(R.id.about_ok).setOnClickListener(new AboutOkListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        aboutDialog.show();
    }

    public static void showScanMenu(Activity activity, int position) {
        if (scanMenuDialog == null) {
            scanMenuDialog = new Dialog(activity);
            scanMenuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            scanMenuDialog.setCancelable(true);
            scanMenuDialog.setContentView(R.layout.dialog_scan_menu);
        }
        // These are rebound on each call so the buttons carry the current row. Opening the menu
        // for row 2 and then row 5 leaves only the row-5 listeners attached.
        try {
            scanMenuDialog.findViewById(R.id.gba_detail).setOnClickListener(new DetailListener(position));
            scanMenuDialog.findViewById(R.id.gba_rename).setOnClickListener(new RenameListener(position));
            scanMenuDialog.findViewById(R.id.menu_delete).setOnClickListener(new DeleteMenuListener(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        scanMenuDialog.show();
    }

    public static void showDeleteConfirm(Activity activity, int position, String gameName) {
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new Dialog(activity);
            deleteConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            deleteConfirmDialog.setCancelable(true);
            deleteConfirmDialog.setContentView(R.layout.dialog_delete_confirm);
        }
        // The listener and the name label are refreshed on each call, so a reused dialog shows the
        // game now being deleted.
        try {
            deleteConfirmDialog.findViewById(R.id.dialog_delete_ok).setOnClickListener(new DeleteConfirmListener(position));
            deleteConfirmDialog.findViewById(R.id.dialog_delete_cancel).setOnClickListener(new DeleteCancelListener());
            ((TextView) deleteConfirmDialog.findViewById(R.id.delete_name)).setText(gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        deleteConfirmDialog.show();
    }

    public static void showRename(Activity activity, String gameName, String gamePath) {
        if (renameDialog == null) {
            renameDialog = new Dialog(activity);
            renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            renameDialog.setCancelable(true);
            renameDialog.setContentView(R.layout.dialog_rename);
        }
        // This lookup runs outside the try block, so a failure here is not caught.
        EditText editText = (EditText) renameDialog.findViewById(R.id.edit_rename);
        Drawable background = editText.getBackground();
        // The tint is applied on every show. SRC_ATOP keeps the background's shape and replaces
        // its colour.
        background.setColorFilter(activity.getResources().getColor(R.color.material_btn_text_color), PorterDuff.Mode.SRC_ATOP);
        // setBackground exists only on newer API levels, so the deprecated setBackgroundDrawable
        // is used at or below JELLY_BEAN.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            editText.setBackground(background);
        } else {
            editText.setBackgroundDrawable(background);
        }
        editText.setText(gameName);
        // The current name is prefilled and fully selected, so typing replaces it outright.
        editText.selectAll();
        try {
            // gamePath travels along with the name being edited for the rename event.
            renameDialog.findViewById(R.id.rename_ok).setOnClickListener(new RenameOkListener(gameName, gamePath));
            renameDialog.findViewById(R.id.rename_cancel).setOnClickListener(new RenameCancelListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
        renameDialog.show();
    }

    public static void showDetails(Activity activity, String gameName, String openTimes, String lastOpened, String gamePath) {
        if (detailsDialog == null) {
            detailsDialog = new Dialog(activity);
            detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            detailsDialog.setCancelable(true);
            detailsDialog.setContentView(R.layout.dialog_details);
            // The OK listener carries no per-game state, so it is bound only once, when the dialog
            // is created.
            try {
                detailsDialog.findViewById(R.id.detail_ok).setOnClickListener(new DetailOkListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((TextView) detailsDialog.findViewById(R.id.game_name_string)).setText(gameName);
        ((TextView) detailsDialog.findViewById(R.id.open_times_string)).setText(openTimes);
        ((TextView) detailsDialog.findViewById(R.id.last_opened_string)).setText(lastOpened);
        ((TextView) detailsDialog.findViewById(R.id.file_path_string)).setText(gamePath);
        detailsDialog.show();
    }

    public static void showAck(Activity activity) {
        if (ackDialog == null) {
            ackDialog = new Dialog(activity);
            ackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ackDialog.setCancelable(true);
            ackDialog.setContentView(R.layout.dialog_ack);
            try {
                ackDialog.findViewById(R.id.ack_ok).setOnClickListener(new AckOkListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ackDialog.show();
    }

    public static void showSort(Activity activity) {
        if (sortDialog == null) {
            sortDialog = new Dialog(activity);
            sortDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sortDialog.setCancelable(true);
            sortDialog.setContentView(R.layout.dialog_sort);
            // The sort buttons carry no row data, so they are bound only when the dialog is first
            // built.
            try {
                sortDialog.findViewById(R.id.sort_name_up).setOnClickListener(new SortNameUpListener());
                sortDialog.findViewById(R.id.sort_name_down).setOnClickListener(new SortNameDownListener());
                sortDialog.findViewById(R.id.sort_times_up).setOnClickListener(new SortTimesUpListener());
                sortDialog.findViewById(R.id.sort_times_down).setOnClickListener(new SortTimesDownListener());
                sortDialog.findViewById(R.id.sort_lastopen_up).setOnClickListener(new SortLastOpenUpListener());
                sortDialog.findViewById(R.id.sort_lastopen_down).setOnClickListener(new SortLastOpenDownListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sortDialog.show();
    }

    public static void showRefresh(Activity activity) {
        if (refreshDialog == null) {
            refreshDialog = new Dialog(activity);
            refreshDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            refreshDialog.setCancelable(true);
            refreshDialog.setContentView(R.layout.dialog_refresh);
            // Each refresh choice dismisses the dialog and posts its mode as an event.
            try {
                refreshDialog.findViewById(R.id.refresh_open).setOnClickListener(new RefreshOpenListener());
                refreshDialog.findViewById(R.id.refresh_manual).setOnClickListener(new RefreshManualListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshDialog.show();
    }
}
