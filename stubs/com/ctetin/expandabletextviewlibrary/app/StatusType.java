// Stand-in for MZCretin's ExpandableTextView (not served): which way the text was toggled.
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    /** The text was opened in full. */
    STATUS_EXPAND,
    /** The text was folded back. */
    STATUS_CONTRACT
}
