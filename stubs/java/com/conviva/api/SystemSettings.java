package com.conviva.api;

/**
 * Stand-in for the Conviva SDK's com.conviva.api.SystemSettings (not served by any registry): only the
 * log levels that platform/* names.
 */
public class SystemSettings {
    public enum LogLevel { DEBUG, INFO, WARNING, ERROR }
}
