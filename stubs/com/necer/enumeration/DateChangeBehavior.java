// Stand-in for NCalendar com.necer.ncalendar (not served by Maven Central): what caused a calendar change.
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE,
    CLICK,
    PAGE,
    API
}
