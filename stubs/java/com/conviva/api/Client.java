package com.conviva.api;

/**
 * Stand-in for the Conviva SDK's com.conviva.api.Client (not served by any registry): only the two
 * enums that platform/* and module/lifecycle name.
 */
public class Client {
    public enum DeviceType { UNKNOWN, SETTOP }

    public enum ErrorSeverity {}
}
