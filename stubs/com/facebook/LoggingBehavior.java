// Stand-in for the Facebook SDK's LoggingBehavior: the logging categories the game enables.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
