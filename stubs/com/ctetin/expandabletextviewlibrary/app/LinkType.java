// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary, not served by Maven Central): kinds of links.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
