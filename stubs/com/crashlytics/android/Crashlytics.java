/*
 * Stand-in for the Crashlytics kit (not served by any registry). Inert: it reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
