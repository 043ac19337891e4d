package com.google.android.gms.tagmanager.impl;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int tagmanager_preview_dialog_button = 2131886851;
        public static final int tagmanager_preview_dialog_message = 2131886852;
        public static final int tagmanager_preview_dialog_title = 2131886853;
    }
}
