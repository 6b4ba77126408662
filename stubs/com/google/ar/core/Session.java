// Stand-in for ARCore's com.google.ar.core.Session (served only by Google's Maven repository, not by Maven Central): an AR session handle the camera render threads pass to the AR filter; it tracks nothing.
package com.google.ar.core;

public class Session {
}
