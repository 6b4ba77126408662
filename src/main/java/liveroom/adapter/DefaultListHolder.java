/*
 * Holds a private list of TimeOffset entries, created empty with each instance.
 */
package liveroom.adapter;

import java.util.ArrayList;

public class DefaultListHolder {

    private ArrayList<TimeOffset> mListHolder = new ArrayList<>();

}
