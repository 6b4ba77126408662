// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary, not served by Maven Central): content with its
// link positions.
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

import java.util.ArrayList;
import java.util.List;

public class FormatData {
    private String formatedContent;
    private final List<PositionData> positionDatas = new ArrayList<>();

    public String getFormatedContent() {
        return formatedContent;
    }

    public void setFormatedContent(String formatedContent) {
        this.formatedContent = formatedContent;
    }

    public List<PositionData> getPositionDatas() {
        return positionDatas;
    }

    /** One link: its range in the content, its target and kind. */
    public static class PositionData {
        public int start;
        public int end;
        public String url;
        public LinkType type;
        public String selfAim;
        public String selfContent;

        public PositionData(int start, int end, String url, LinkType type) {
            this.start = start;
            this.end = end;
            this.url = url;
            this.type = type;
        }
    }
}
