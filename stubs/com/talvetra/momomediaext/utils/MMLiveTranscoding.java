// Stand-in for Momo live SDK (not served by Maven Central): mixing (transcoding) layout of the members of a room.
package com.talvetra.momomediaext.utils;

import java.util.ArrayList;
import java.util.List;

public class MMLiveTranscoding {

    public static class MMLiveLinkMember {
        public String userid;
        /** Position and size as fractions of the canvas. */
        public float x;
        public float y;
        public float w;
        public float h;
        public int z;
    }

    public int canvasWidth;
    public int canvasHeight;
    public int canvasColorR;
    public int canvasColorG;
    public int canvasColorB;
    public int videoBitrate;
    public String userid;
    public String mid;
    public String inv;
    public int ctyp;
    public List<MMLiveLinkMember> confMembers = new ArrayList<>();
    public List<MMLiveLinkMember> infoMembers = new ArrayList<>();
}
