/*
 * Sets the settings screen's sort label on the UI thread, turning fragment.sortType, one of six
 * SortMode codes, into display text.
 */
package com.syvefen.fragment;

import com.syvefen.SortMode;

import gba.emulator.gameboyadvance.vba.free.R;

class SortLabelRunnable implements Runnable {
    final SettingFragment fragment;

    SortLabelRunnable(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String sortText;
        // The DOWN modes are descending (⇣) and the UP modes ascending (⇡). Unknown codes fall back
        // to the NAME_DOWN label.
        switch (fragment.sortType) {
            // The name modes each have their own string resource. The count and last-open modes
            // share one string per kind and append a space and an arrow, so TIMES_UP shows the
            // sort_optimes text followed by a space and the up arrow.
            case SortMode.NAME_DOWN:
                sortText = fragment.getActivity().getString(R.string.sort_doc_name_down);
                break;
            case SortMode.TIMES_DOWN:
                sortText = fragment.getActivity().getString(R.string.sort_optimes) + " " + "\u21E3";
                break;
            case SortMode.LAST_OPEN_DOWN:
                sortText = fragment.getActivity().getString(R.string.sort_lastopen) + " " + "\u21E3";
                break;
            case SortMode.NAME_UP:
                sortText = fragment.getActivity().getString(R.string.sort_doc_name_up);
                break;
            case SortMode.TIMES_UP:
                sortText = fragment.getActivity().getString(R.string.sort_optimes) + " " + "\u21E1";
                break;
            case SortMode.LAST_OPEN_UP:
                sortText = fragment.getActivity().getString(R.string.sort_lastopen) + " " + "\u21E1";
                break;
            default:
                // This fallback keeps the label from ever being left unset.
                sortText = fragment.getActivity().getString(R.string.sort_doc_name_down);
                break;
        }
        // Needs an attached fragment with sortText set; SettingFragment posts this only after
        // onCreateView has found the view.
        fragment.sortText.setText(sortText);
    }
}
