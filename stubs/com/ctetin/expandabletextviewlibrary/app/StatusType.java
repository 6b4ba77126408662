// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary, not served by Maven Central): expand state.
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
