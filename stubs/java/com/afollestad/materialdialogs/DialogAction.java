// Stand-in for material-dialogs (com.afollestad.materialdialogs), whose served build needs unserved support libraries.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEGATIVE
}
