package com.syvefen.fragment;

import gba.emulator.gameboyadvance.vba.free.R;

class SortLabelRunnable implements Runnable {
    final SettingFragment fragment;

    SortLabelRunnable(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String sortText;
        // Codes 0–2 are descending (⇣) and 3–5 ascending (⇡), for name, open count and last open
        // respectively. Unknown codes fall back to the code 0 label.
        switch (fragment.sortType) {
            case 0:
                sortText = fragment.getActivity().getString(R.string.sort_doc_name_down);
                break;
            case 1:
                sortText = fragment.getActivity().getString(R.string.sort_optimes) + " " + "\u21E3";
                break;
            case 2:
                sortText = fragment.getActivity().getString(R.string.sort_lastopen) + " " + "\u21E3";
                break;
            case 3:
                sortText = fragment.getActivity().getString(R.string.sort_doc_name_up);
                break;
            case 4:
                sortText = fragment.getActivity().getString(R.string.sort_optimes) + " " + "\u21E1";
                break;
            case 5:
                sortText = fragment.getActivity().getString(R.string.sort_lastopen) + " " + "\u21E1";
                break;
            default:
                sortText = fragment.getActivity().getString(R.string.sort_doc_name_down);
                break;
        }
        fragment.sortText.setText(sortText);
    }
}
