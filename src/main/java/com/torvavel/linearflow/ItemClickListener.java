package com.torvavel.linearflow;

/** Told when an app row is clicked: whether the app was installed (opened) and its title. */
public interface ItemClickListener {
    void onItemClick(boolean isInstall, String title);
}
